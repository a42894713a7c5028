/*
 * Checked exception for a failed SAP connection, thrown by testaConexao with the underlying error
 * as cause; the constructors mirror those of Exception.
 */
package br.com.norsanix.commons.jco.server.connector;

public class SAPConnectionException extends Exception {

	private static final long serialVersionUID = 1L;
	
	public SAPConnectionException() {
		super();
	}

	public SAPConnectionException(String message, Throwable cause) {
		super(message, cause);
	}

	public SAPConnectionException(String message) {
		super(message);
	}

	public SAPConnectionException(Throwable cause) {
		super(cause);
	}

}
