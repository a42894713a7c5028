/*
 * A mutable holder for the settings needed to reach a database: user, password, host, database
 * name, SGDB type and a pathEhcache value. No field is checked, so any of them may be null.
 */
package br.com.norsanix.commons.jpa;

public class DataBaseVo {
	
	private String userDB;
	private String passwdUserDB;
	private String hostDB;
	private String nameDB;
	private SGDB sgdb;
	/**
	 * This is only filled by the six-argument constructor or by setPathEhcache; the five-argument
	 * and no-argument constructors leave it null.
	 */
	private String pathEhcache;
	
	public DataBaseVo() {
		super();
	}

	/**
	 * The argument order is user, password, host, name, which differs from the host, name,
	 * password, user order of the HibernateProvider constructors, so values must be reordered when
	 * passed on.
	 */
	public DataBaseVo(String userDB, String passwdUserDB, String hostDB,
			String nameDB, SGDB sgdb) {
		super();
		this.userDB = userDB;
		this.passwdUserDB = passwdUserDB;
		this.hostDB = hostDB;
		this.nameDB = nameDB;
		this.sgdb = sgdb;
	}
	
	public DataBaseVo(String userDB, String passwdUserDB, String hostDB,
			String nameDB, SGDB sgdb, String pathEhcache) {
		super();
		this.userDB = userDB;
		this.passwdUserDB = passwdUserDB;
		this.hostDB = hostDB;
		this.nameDB = nameDB;
		this.sgdb = sgdb;
		this.pathEhcache = pathEhcache;
	}
	
	public String getUserDB() {
		return userDB;
	}
	public void setUserDB(String userDB) {
		this.userDB = userDB;
	}
	public String getPasswdUserDB() {
		return passwdUserDB;
	}
	public void setPasswdUserDB(String passwdUserDB) {
		this.passwdUserDB = passwdUserDB;
	}
	public String getHostDB() {
		return hostDB;
	}
	public void setHostDB(String hostDB) {
		this.hostDB = hostDB;
	}
	public String getNameDB() {
		return nameDB;
	}
	public void setNameDB(String nameDB) {
		this.nameDB = nameDB;
	}
	public SGDB getSgdb() {
		return sgdb;
	}
	public void setSgdb(SGDB sgdb) {
		this.sgdb = sgdb;
	}

	public String getPathEhcache() {
		return pathEhcache;
	}

	public void setPathEhcache(String pathEhcache) {
		this.pathEhcache = pathEhcache;
	}
}
