/*
 * Checked exception signalling that XML failed parsing or schema validation, with constructors for
 * a message, a cause, or both.
 */
package br.com.norsanix.commons.xml.validator;

public class InvalidXMLException extends Exception {
	private static final long serialVersionUID = -7165561542341858367L;

	public InvalidXMLException() {
		super();
	}

	public InvalidXMLException(String value) {
		super(value);
	}
	
	public InvalidXMLException(Throwable e) {
		super(e);
	}
	
	public InvalidXMLException(String value, Throwable e) {
		super(value, e);
	}
}
