/*
 * A checked exception raised by testConection when a SQLException carries error code zero, which
 * the providers treat as an unreachable host.
 */
package br.com.norsanix.commons.jpa;

public class HostDataBaseExeption extends Exception {

	private static final long serialVersionUID = -488697853009536748L;

	public HostDataBaseExeption() {
		super();
	}
	
	public HostDataBaseExeption(String msg) {
		super(msg);
	}
	
	public HostDataBaseExeption(Throwable e) {
		super(e);
	}
	public HostDataBaseExeption(String msg, Throwable e) {
		super(msg, e);
	}
	
}
