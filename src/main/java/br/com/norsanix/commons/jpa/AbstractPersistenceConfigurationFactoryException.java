/*
 * A checked exception whose four constructors only forward to Exception's constructors. They take
 * no arguments, a message, a cause, or both a message and a cause.
 */
package br.com.norsanix.commons.jpa;

public class AbstractPersistenceConfigurationFactoryException extends Exception {
	
	private static final long serialVersionUID = 2296543930023116562L;

	public AbstractPersistenceConfigurationFactoryException() {
	}
	
	public AbstractPersistenceConfigurationFactoryException(String message){
		super(message);
	}
	
	public AbstractPersistenceConfigurationFactoryException(Throwable throwable){
		super(throwable);
	}
	
	public AbstractPersistenceConfigurationFactoryException(String message, Throwable throwable){
		super(message, throwable);
	}
}
