package br.com.norsanix.commons.jpa.hibernate;

import br.com.norsanix.commons.jpa.DataBaseExeption;
import br.com.norsanix.commons.jpa.DataBases;
import br.com.norsanix.commons.jpa.HostDataBaseExeption;
import br.com.norsanix.commons.jpa.SGDB;
import br.com.norsanix.commons.jpa.UserDataBaseException;

import javax.persistence.EntityManagerFactory;

@DataBases(value = DB2OS390Hibernate.class, sgdb= SGDB.DB2_OS390)
public class DB2OS390Hibernate extends HibernateProvider{
	 
	/**
	 * Constrututor
	 * @param dataBaseName
 	 * @param userServer
 	 * @param passwordSever
 	 * @param hostServer
	 */
	public DB2OS390Hibernate(String hostServer, String dataBaseName,  String passwordSever, String userServer) {
		// Parameters are host, database name, password, then user, in that order. Because all four
		// are Strings, swapping password and user compiles without error.
		super(hostServer, dataBaseName, passwordSever, userServer);
	}
	
	@Override
	public EntityManagerFactory createEntityManagerFactory() {
		return null;
	}

	@Override
	public void testConection() throws HostDataBaseExeption, DataBaseExeption, UserDataBaseException {
		
	}

	@Override
	protected void setAllProperties() {
		
	}

}
