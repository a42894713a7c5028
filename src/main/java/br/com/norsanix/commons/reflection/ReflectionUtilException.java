/*
 * Checked exception that ReflectionUtil throws to wrap whatever its reflective method lookups and
 * invocations raise.
 */
package br.com.norsanix.commons.reflection;

public class ReflectionUtilException extends Exception {

	private static final long serialVersionUID = 2470031843237469822L;

	public ReflectionUtilException() {
		super();
	}

	public ReflectionUtilException(String message) {
		super(message);
	}

	public ReflectionUtilException(Throwable cause) {
		super(cause);
	}

	public ReflectionUtilException(String message, Throwable cause) {
		super(message, cause);
	}

}
