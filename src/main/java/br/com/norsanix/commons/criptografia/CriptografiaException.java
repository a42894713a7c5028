package br.com.norsanix.commons.criptografia;

/**
 * Exception referente a erros em algum dos 
 * metodos referente à criptografia
 *
 */
public class CriptografiaException extends Exception {

	private static final long serialVersionUID = -9202140176909697724L;

	/**
	 * Construtor padrao
	 */
	public CriptografiaException(){
		super();
	}
	
	/**
	 * Construtor que recebe uma mensagem por parametro
	 * 
	 * @param message - Uma String referente ao erro
	 */
	public CriptografiaException(String message) {
		super(message);
	}
	
	/**
	 * Construtor que recebe uma classe thowable por parametro
	 * 
	 * @param parent - Uma classe throwable referente ao pai da classe erro
	 */
	public CriptografiaException(Throwable parent) {
		super(parent);
	}
	
	/**
	 * Construtor que recebe uma mensagem, e uma classe throwable por parametro
	 * 
	 * @param message - Uma String referente ao erro
	 * @param parent - Uma classe throwable referente ao pai da classe erro
	 */
	public CriptografiaException(String message, Throwable parent) {
		super(message, parent);
	}
}
