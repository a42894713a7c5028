/*
 * A checked exception raised by testConection when the driver's error code matches the code a
 * provider maps to a refused login.
 */
package br.com.norsanix.commons.jpa;

public class UserDataBaseException extends Exception {

	private static final long serialVersionUID = 1L;

	public UserDataBaseException() {
		super();
	}
	
	public UserDataBaseException(String msg) {
		super(msg);
	}
	
	public UserDataBaseException(Throwable e) {
		super(e);
	}
	public UserDataBaseException(String msg, Throwable e) {
		super(msg, e);
	}
	
}
