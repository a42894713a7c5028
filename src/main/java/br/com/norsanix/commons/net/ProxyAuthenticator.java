package br.com.norsanix.commons.net;

import java.net.Authenticator;
import java.net.PasswordAuthentication;

/**
 * Responde às autenticações de proxy com o usuário e a senha informados.
 */
public class ProxyAuthenticator extends Authenticator {

	private PasswordAuthentication authentication;

	public ProxyAuthenticator(String user, String pwd) {
		authentication = new PasswordAuthentication(user, pwd.toCharArray());
	}

	protected PasswordAuthentication getPasswordAuthentication() {
		return authentication;
	}

}
