/*
 * Raised when loading or closing the keystore throws an IOException that is not a missing file,
 * such as a wrong keystore password; the original exception is kept as cause.
 */
package br.com.norsanix.commons.certificate.exception;

/**
 * Representa uma exceção relacionada à senha de um certificado.<br>
 * 
 */
public class CertificatePasswordException extends CertificateException {

	private static final long serialVersionUID = -143043326232468733L;

	public CertificatePasswordException() {
		super();
	}

	public CertificatePasswordException(String message) {
		super(message);
	}

	public CertificatePasswordException(Throwable cause) {
		super(cause);
	}

	public CertificatePasswordException(String message, Throwable cause) {
		super(message, cause);
	}

}
