/*
 * Checked exception carrying an optional message and cause; each constructor passes them straight
 * to Exception, and serialVersionUID fixes its serialized form.
 */
package br.com.norsanix.commons.gov;

public class IEACNotVAlidException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Construtor
	 */
	public IEACNotVAlidException() {
		super();
	}

	/**
	 * Construtor
	 */
	public IEACNotVAlidException(String message, Throwable cause) {
		super(message, cause);
	}

	public IEACNotVAlidException(String message) {
		super(message);
	}

	public IEACNotVAlidException(Throwable cause) {
		super(cause);
	}


}
