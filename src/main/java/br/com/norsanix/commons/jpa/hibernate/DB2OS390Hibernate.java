/*
 * Configures Hibernate for DB2 on OS/390. It shares the jdbc:db2 URL scheme and driver class with
 * DB2Hibernate; only the dialect differs. The constructor completes the URL,
 * createEntityManagerFactory applies the settings and then builds, and testConection opens and
 * closes one JDBC connection.
 */
package br.com.norsanix.commons.jpa.hibernate;

import br.com.norsanix.commons.jpa.DataBaseExeption;
import br.com.norsanix.commons.jpa.DataBases;
import br.com.norsanix.commons.jpa.HostDataBaseExeption;
import br.com.norsanix.commons.jpa.SGDB;
import br.com.norsanix.commons.jpa.UserDataBaseException;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import javax.persistence.EntityManagerFactory;

@DataBases(value = DB2OS390Hibernate.class, sgdb= SGDB.DB2_OS390)
public class DB2OS390Hibernate extends HibernateProvider{

	protected StringBuffer url = new StringBuffer("jdbc:db2://");
	
	protected final String DIALECT = "org.hibernate.dialect.DB2390Dialect";
	
	protected final String DRIVER_CLASS = "com.ibm.db2.jcc.DB2Driver";
	 
	/**
	 * Constrututor
	 * @param dataBaseName
 	 * @param userServer
 	 * @param passwordSever
 	 * @param hostServer
	 */
	public DB2OS390Hibernate(String hostServer, String dataBaseName,  String passwordSever, String userServer) {
		super(hostServer, dataBaseName, passwordSever, userServer);
		url.append( hostServer + "/" ).append( dataBaseName );
	}
	
	@Override
	public EntityManagerFactory createEntityManagerFactory() {
		// Connection settings are pushed into the configuration only at build time, so they
		// override any earlier setProperty calls with the same keys.
		setAllProperties();
		return configuration.buildEntityManagerFactory();
	}

	@Override
	public void testConection() throws HostDataBaseExeption, DataBaseExeption, UserDataBaseException {

		Connection connection = null;

		try {
			Class.forName(DRIVER_CLASS);
			connection = DriverManager.getConnection(this.url.toString(), userServer, passwordSever);
			connection.close();
		} catch (ClassNotFoundException e) {
			throw new DataBaseExeption("Driver JDBC não encontrado: " + DRIVER_CLASS, e);
		} catch (SQLException e) {
			// Every SQLException, whatever its error code, is wrapped in a DataBaseExeption that
			// keeps the original as its cause.
			throw new DataBaseExeption("ERRO ao Conectar no DB2 OS/390. ", e);
		}

	}

	@Override
	protected void setAllProperties() {

		setProperty( HIBERNATE_CONNECTION_URL , url.toString() );
		setProperty( HIBERNATE_DIALECT, DIALECT);
		setProperty( HIBERNATE_CONNECTION_DRIVER_CLASS , DRIVER_CLASS);
		setProperty( HIBERNATE_CONNECTION_USERNAME, userServer);
		setProperty( HIBERNATE_CONNECTION_PASSWORD, passwordSever );
		hbm2ddlAuto( HIBERNATE_HBM2DDL_AUTO_UPDATE );
		
	}

}
