/*
 * Raised when opening the keystore file throws FileNotFoundException, which is kept as the cause;
 * CertificateValidator catches it first and returns the message asking to check the path.
 */
package br.com.norsanix.commons.certificate.exception;

/**
 * Representa uma exceção relacionada à procura de um certificado.<br>
 * 
 */
public class CertificateNotFoundException extends CertificateException {

	private static final long serialVersionUID = -4952990085906846246L;

	public CertificateNotFoundException() {
		super();
	}

	public CertificateNotFoundException(String message) {
		super(message);
	}

	public CertificateNotFoundException(Throwable cause) {
		super(cause);
	}

	public CertificateNotFoundException(String message, Throwable cause) {
		super(message, cause);
	}

}
