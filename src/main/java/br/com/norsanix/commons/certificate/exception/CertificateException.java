/*
 * Checked base type for every certificate failure here; X509CertificateImpl wraps unexpected
 * keystore errors in it, so catching it also catches the alias, not-found and password subclasses.
 */
package br.com.norsanix.commons.certificate.exception;

/**
 * Representa uma exceção relacionada com o certificado.<br>
 * 
 */
public class CertificateException extends Exception {

	private static final long serialVersionUID = 3969440378211280637L;

	public CertificateException() {
		super();
	}

	public CertificateException(String message) {
		super(message);
	}

	public CertificateException(Throwable cause) {
		super(cause);
	}

	public CertificateException(String message, Throwable cause) {
		super(message, cause);
	}

}
