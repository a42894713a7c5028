/*
 * A checked exception thrown by the shown testConection methods when the JDBC driver class is
 * missing, the database is reported as absent, or a connection fails.
 */
package br.com.norsanix.commons.jpa;

public class DataBaseExeption extends Exception {
	
	private static final long serialVersionUID = 1L;

	public DataBaseExeption() {
		super();
	}
	
	public DataBaseExeption(String msg) {
		super(msg);
	}
	
	public DataBaseExeption(Throwable e) {
		super(e);
	}
	public DataBaseExeption(String msg, Throwable e) {
		super(msg, e);
	}

}
