/*
 * Sends a password reminder as plain-text email through Apache Commons Email. One method call sets
 * the SMTP host, port, sender, recipient, subject and body on a SimpleEmail and sends it. That
 * SimpleEmail lives as long as this object, so values set by one call are still there for the
 * next.
 */
package br.com.norsanix.commons.mail;

import org.apache.commons.mail.EmailException;
import org.apache.commons.mail.SimpleEmail;

public class EnviaEmail {

	private SimpleEmail email;
	
	public EnviaEmail(){
		this.email = new SimpleEmail();
	}
	
	public void enviarLembreteSenha(String host,
									String nomeRemetente,
									String emailRemetente, 
								    String senhaRemetente, 
			                        String destinatario,
			                        String emailDestinatario,
			                        String login,
			                        String senha,
			                        int porta) throws EmailException {
		this.email.setHostName(host);
		this.email.addTo(emailDestinatario, destinatario);
		this.email.setFrom(emailRemetente, nomeRemetente);
		this.email.setSubject("[e-consult] - Recuperação de senha automática");
		// The body shows the login and password in clear text between a greeting and a fixed
		// signature block.
		this.email.setMsg("Olá " + destinatario + "!" + 
							"\n\n" +    
							"Login: " + login + "\n" +
							"Senha: " + senha + "\n\n" +
							"Empresa Exemplo - Servicos de Software\n" +
							"www.empresa-exemplo.example\n" +
							"SAP Service Partner\n");
		// The sender's address is also the SMTP login name, and senhaRemetente is its password.
		this.email.setAuthentication(emailRemetente, senhaRemetente);
		this.email.setSmtpPort(porta);
		// Sends over SMTP; any failure comes back to the caller as an EmailException.
		this.email.send();		
	}
	
}
