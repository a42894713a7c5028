package br.com.norsanix.commons.jpa.hibernate;

import br.com.norsanix.commons.jpa.DataBaseExeption;
import br.com.norsanix.commons.jpa.DataBases;
import br.com.norsanix.commons.jpa.HostDataBaseExeption;
import br.com.norsanix.commons.jpa.SGDB;
import br.com.norsanix.commons.jpa.UserDataBaseException;

import javax.persistence.EntityManagerFactory;

/**
 * Registered under SGDB.POSTGRESQL. The factory instantiates it reflectively, so the public
 * four-String constructor must remain.
 */
@DataBases(value=PostgreSQLHibernate.class, sgdb=SGDB.POSTGRESQL)
public class PostgreSQLHibernate extends HibernateProvider {

	public PostgreSQLHibernate(String hostServer, String dataBaseName,
			String passwordSever, String userServer) {
		super(hostServer, dataBaseName, passwordSever, userServer);
	}

	@Override
	public EntityManagerFactory createEntityManagerFactory() {
			return null;
	}

	@Override
	protected void setAllProperties() {
	}

	@Override
	public void testConection() throws HostDataBaseExeption, DataBaseExeption,
			UserDataBaseException {
		
	}

}
