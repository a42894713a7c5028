/*
 * Checked exception that GovUtil throws when a CNPJ fails validation before formatting or
 * unformatting; each constructor only forwards message and cause to Exception.
 */
package br.com.norsanix.commons.gov;

public class CNPJNotValidException extends Exception {

	private static final long serialVersionUID = 6077419353867553812L;

	/**
	 * Construtor
	 */
	public CNPJNotValidException() {
		super();
	}

	/**
	 * Construtor
	 */
	public CNPJNotValidException(String message) {
		super(message);
	}

	/**
	 * Construtor
	 */
	public CNPJNotValidException(Throwable cause) {
		super(cause);
	}
	
	/**
	 * Construtor
	 */
	public CNPJNotValidException(String message, Throwable cause) {
		super(message, cause);
	}


}
