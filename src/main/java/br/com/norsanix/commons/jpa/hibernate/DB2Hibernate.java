package br.com.norsanix.commons.jpa.hibernate;

import br.com.norsanix.commons.jpa.DataBaseExeption;
import br.com.norsanix.commons.jpa.DataBases;
import br.com.norsanix.commons.jpa.HostDataBaseExeption;
import br.com.norsanix.commons.jpa.SGDB;
import br.com.norsanix.commons.jpa.UserDataBaseException;

import javax.persistence.EntityManagerFactory;

@DataBases(value = DB2Hibernate.class, sgdb= SGDB.DB2)
public class DB2Hibernate extends HibernateProvider{
	 
	/**
	 * Constrututor
	 * @param dataBaseName
 	 * @param userServer
 	 * @param passwordSever
 	 * @param hostServer
	 */
	public DB2Hibernate(String hostServer, String dataBaseName,  String passwordSever, String userServer) {
		// The order is host, database name, password, user, passed unchanged to HibernateProvider.
		// A swap of user and password would not be caught at compile time.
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
