/*
 * Starts a GreenMail SMTP server on a free local port with one account and sends a password
 * reminder through EnviaEmail. It checks the recipient, the subject and the login and password
 * lines in the body. A second send with the wrong sender password must throw EmailException and
 * deliver nothing.
 */
package br.com.norsanix.commons.mail;

import java.net.ServerSocket;

import javax.mail.internet.MimeMessage;

import org.apache.commons.mail.EmailException;
import org.junit.Assert;
import org.junit.Test;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

public class EnviaEmailTest {

	@Test
	public void lembreteChegaAoDestinatarioComLoginESenha() throws Exception {
		// Port 0 makes the OS pick a free port; the socket is closed right away so that GreenMail
		// can bind that same port.
		ServerSocket livre = new ServerSocket(0);
		int porta = livre.getLocalPort();
		livre.close();
		GreenMail smtp = new GreenMail(new ServerSetup(porta, "localhost", ServerSetup.PROTOCOL_SMTP));
		// The account's login is the same as the sender address, so the sender address and
		// password passed to enviarLembreteSenha act as the SMTP credentials.
		smtp.setUser("suporte@exemplo.com", "suporte@exemplo.com", "segredo");
		smtp.start();
		try {
			new EnviaEmail().enviarLembreteSenha("localhost", "Suporte", "suporte@exemplo.com", "segredo",
					"Maria", "maria@exemplo.com", "maria.login", "s3nh4", porta);

			MimeMessage[] recebidas = smtp.getReceivedMessages();
			Assert.assertEquals(1, recebidas.length);
			// The recipient can print as "Name <address>"; the regex drops everything up to "<"
			// and the ">", so only the bare address is compared.
			Assert.assertEquals("maria@exemplo.com", recebidas[0].getAllRecipients()[0].toString().replaceAll(".*<|>", ""));
			Assert.assertEquals("[e-consult] - Recuperação de senha automática", recebidas[0].getSubject());
			String corpo = GreenMailUtil.getBody(recebidas[0]);
			Assert.assertTrue(corpo, corpo.contains("Login: maria.login"));
			Assert.assertTrue(corpo, corpo.contains("Senha: s3nh4"));

			try {
				new EnviaEmail().enviarLembreteSenha("localhost", "Suporte", "suporte@exemplo.com", "senha errada",
						"Maria", "maria@exemplo.com", "maria.login", "s3nh4", porta);
				Assert.fail("o servidor aceitou a senha errada do remetente");
			} catch (EmailException e) {
				// The message count stays at 1, so the rejected login delivered no second message.
				Assert.assertEquals(1, smtp.getReceivedMessages().length);
			}
		} finally {
			// The server is stopped in finally so that its port and threads do not outlive a
			// failed assertion.
			smtp.stop();
		}
	}
}
