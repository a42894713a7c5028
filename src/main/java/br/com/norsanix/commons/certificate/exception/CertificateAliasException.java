/*
 * Thrown when the keystore loads but no entry matches the requested alias and holds a private key;
 * CertificateValidator catches it before its superclass to report the alias message.
 */
package br.com.norsanix.commons.certificate.exception;

/**
 * Representa uma exceção relacionada com alias de um
 * certificado.<br>
 * 
 */
public class CertificateAliasException extends CertificateException {

	private static final long serialVersionUID = 7705417871773251832L;

	public CertificateAliasException() {
		super();
	}

	public CertificateAliasException(String message) {
		super(message);
	}

	public CertificateAliasException(Throwable cause) {
		super(cause);
	}

	public CertificateAliasException(String message, Throwable cause) {
		super(message, cause);
	}

}
