package br.com.norsanix.commons.gov;

/**
 * Checked exception that GovUtil throws when a CPF fails validation before it is formatted or
 * unformatted. Callers must catch or declare it.
 */
public class CPFNotValidException extends Exception {

	private static final long serialVersionUID = 4234492437391309283L;


	/**
	 * Construtor padrão
	 */
	public CPFNotValidException() {
		super();
	}

	/**
	 * Construtor com o parametro de Throwable e String
	 */
	public CPFNotValidException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * Construtor com o parametro de String
	 */
	public CPFNotValidException(String message) {
		super(message);
	}

	/**
	 * Construtor com o parametro de Throwable
	 */
	public CPFNotValidException(Throwable cause) {
		super(cause);
	}

}
