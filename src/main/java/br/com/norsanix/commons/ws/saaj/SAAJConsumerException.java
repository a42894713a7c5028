package br.com.norsanix.commons.ws.saaj;

/**
 *  <p>Erro no consumo do WS via SAAJ.</p>
 */
public class SAAJConsumerException extends Exception {

	/**
	 * SAAJConsumerImpl wraps every failure in this type, with the endpoint in the message and the
	 * original exception as the cause.
	 */
	private static final long serialVersionUID = -2560694512353447181L;

	/**
	 * Create a <code>SAAJConsumerException</code> object.
	 */
	public SAAJConsumerException() {
	}

	/**
	 * Create a <code>SAAJConsumerException</code> object.
	 *
	 * @param message
	 */
	public SAAJConsumerException(String message) {
		super(message);
	}

	/**
	 * Create a <code>SAAJConsumerException</code> object.
	 *
	 * @param cause
	 */
	public SAAJConsumerException(Throwable cause) {
		super(cause);
	}

	/**
	 * Create a <code>SAAJConsumerException</code> object.
	 *
	 * @param message
	 * @param cause
	 */
	public SAAJConsumerException(String message, Throwable cause) {
		super(message, cause);
	}

}
