package br.com.norsanix.commons.net;

/**
 * Exception para erro de configuração de conexão SSL
 */
public class SSLConnectionException extends Exception {

	private static final long serialVersionUID = 4438858512446083113L;

	/**
	 * @see java.lang.Exception#Exception()
	 */
	public SSLConnectionException() {
	}

	/**
	 * @param message
	 * @see java.lang.Exception#Exception(java.lang.String)
	 */
	public SSLConnectionException(String message) {
		super(message);
	}

	/**
	 * @param cause
	 * @see java.lang.Exception#Exception(java.lang.Throwable)
	 */
	public SSLConnectionException(Throwable cause) {
		super(cause);
	}

	/**
	 * @param message
	 * @param cause
	 * @see java.lang.Exception#Exception(java.lang.String, java.lang.Throwable)
	 */
	public SSLConnectionException(String message, Throwable cause) {
		super(message, cause);
	}

}
