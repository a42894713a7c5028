package br.com.norsanix.commons.jpa.hibernate;

import br.com.norsanix.commons.jpa.DataBaseExeption;
import br.com.norsanix.commons.jpa.DataBases;
import br.com.norsanix.commons.jpa.HostDataBaseExeption;
import br.com.norsanix.commons.jpa.SGDB;
import br.com.norsanix.commons.jpa.UserDataBaseException;

import javax.persistence.EntityManagerFactory;

@DataBases(value = DB2AS400Hibernate.class, sgdb= SGDB.DB2_AS_400)
public class DB2AS400Hibernate extends HibernateProvider{
	 
	/**
	 * Constrututor
	 * @param dataBaseName
 	 * @param userServer
 	 * @param passwordSever
 	 * @param hostServer
	 */
	public DB2AS400Hibernate(String hostServer, String dataBaseName,  String passwordSever, String userServer) {
		// Parameters are host, database name, password, then user, and are passed on in that
		// order. Swapping password and user still compiles, since all four are Strings.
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
