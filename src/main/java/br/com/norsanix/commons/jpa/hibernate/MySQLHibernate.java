/*
 * Configures Hibernate for MySQL through the jdbc:mysql URL scheme and the com.mysql.jdbc.Driver
 * class. The constructor builds the URL from the host and database name, and
 * createEntityManagerFactory applies the settings to the inherited configuration just before
 * building. testConection maps the driver's error codes to the host, user and database exceptions
 * so callers can react to each failure kind.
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

@DataBases(value = MySQLHibernate.class, sgdb= SGDB.MYSQL)
public class MySQLHibernate extends HibernateProvider{
	 
	
	protected StringBuffer url = new StringBuffer("jdbc:mysql://");
	
	protected final String DIALECT = "org.hibernate.dialect.MySQLDialect";
	
	protected final String DRIVER_CLASS = "com.mysql.jdbc.Driver";
	
	protected final int COD_ERROR_ACESS_NEG = 1045;
	
	/**
	 * This is the vendor error code that testConection reports as a missing database.
	 */
	protected final int COD_ERROR_DATA_BASE_NOT_FOUND = 1049;	
	
	/**
	 * Constrututor
	 * @param dataBaseName
 	 * @param userServer
 	 * @param passwordSever
 	 * @param hostServer
	 */
	public MySQLHibernate(String hostServer, String dataBaseName,  String passwordSever, String userServer) {
		super(hostServer, dataBaseName, passwordSever, userServer);
		url.append( hostServer + "/" ).append( dataBaseName );
	}
	
	@Override
	public EntityManagerFactory createEntityManagerFactory() {
		setAllProperties();
		return configuration.buildEntityManagerFactory();
	}

	@Override
	protected void setAllProperties() {

		setProperty( HIBERNATE_CONNECTION_URL , url.toString() );
		setProperty( HIBERNATE_DIALECT, DIALECT);
		setProperty( HIBERNATE_CONNECTION_DRIVER_CLASS , DRIVER_CLASS);
		setProperty( HIBERNATE_CONNECTION_USERNAME, userServer);
		setProperty( HIBERNATE_CONNECTION_PASSWORD, passwordSever );
		// This always requests update mode, so the factory may change the schema to fit the
		// registered entity classes.
		hbm2ddlAuto( HIBERNATE_HBM2DDL_AUTO_UPDATE );
		
	}

	@Override
	public void testConection() throws HostDataBaseExeption, DataBaseExeption, UserDataBaseException {
		
		Connection connection = null;
		
		try {
			Class.forName(DRIVER_CLASS);
			connection = DriverManager.getConnection(this.url.toString(), 
					this.userServer, this.passwordSever);
			connection.close();
		} catch (ClassNotFoundException e) {
			throw new DataBaseExeption("Driver JDBC não encontrado: " + DRIVER_CLASS, e);
		} catch (SQLException e) {
			
			// A SQLException with code 0 leads to HostDataBaseExeption, 1045 to
			// UserDataBaseException and 1049 to DataBaseExeption; any other code is wrapped with e
			// kept as its cause, while the first three drop it.
			int codErro = e.getErrorCode();
			
			if (codErro == COD_ERROR_HOST_SERVER) {
				throw new HostDataBaseExeption("Host Server não encontarado");
			} else if (codErro == COD_ERROR_ACESS_NEG){
				throw new UserDataBaseException("Acesso negado ao usuario");
			} else if (codErro == COD_ERROR_DATA_BASE_NOT_FOUND){
				throw new DataBaseExeption("Data Base não Encontrada");
			} else {
				throw new DataBaseExeption("ERRO ao Conectar no MySQL. ", e);
			}
		}
		
	}

}
