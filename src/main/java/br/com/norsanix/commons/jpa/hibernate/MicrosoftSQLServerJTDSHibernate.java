/*
 * Configures Hibernate for SQL Server through the jTDS driver, building the URL from the host and
 * database name. Unlike the DB2 providers, testConection turns the driver's SQLException error
 * code into the three specific exceptions the interface declares. Callers can therefore tell an
 * unreachable host, a refused login and a missing database apart.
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

@DataBases(value = MicrosoftSQLServerJTDSHibernate.class, sgdb= SGDB.MICROSOFT_SQL_SERVER_JTDS)
public class MicrosoftSQLServerJTDSHibernate extends HibernateProvider{
	
	
	protected StringBuffer url = new StringBuffer("jdbc:jtds:sqlserver://");
	
	protected final String DIALECT = "org.hibernate.dialect.SQLServerDialect";
	
	protected final String DRIVER_CLASS = "net.sourceforge.jtds.jdbc.Driver";
	
	/**
	 * This is the vendor error code that testConection maps to UserDataBaseException.
	 */
	protected final int COD_ERROR_ACESS_NEG = 18456;
	
	/**
	 * This is the vendor error code that testConection maps to a DataBaseExeption with a fixed
	 * message.
	 */
	protected final int COD_ERROR_DATA_BASE_NOT_FOUND = 4060;

	/**
	 * Constrututor
	 * @param dataBaseName
 	 * @param userServer
 	 * @param passwordSever
 	 * @param hostServer
	 */
	public MicrosoftSQLServerJTDSHibernate(String hostServer, String dataBaseName,  String passwordSever, String userServer) {
		super(hostServer, dataBaseName, passwordSever, userServer);
		url.append( hostServer ).append( "/" ).append( dataBaseName );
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
		// The schema mode is fixed to update, so building the factory can alter tables to match
		// the registered classes.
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
			
			// Codes are checked in order: 0 gives HostDataBaseExeption, 18456 gives
			// UserDataBaseException and 4060 gives DataBaseExeption; any other code, such as 207,
			// falls to the last branch, which keeps e as the cause.
			int codErro = e.getErrorCode();
			
			if (codErro == COD_ERROR_HOST_SERVER) {
				// The three specific exceptions are created without the SQLException as their
				// cause, so its message is not carried along.
				throw new HostDataBaseExeption("Host Server não encontrado");
			} else if (codErro == COD_ERROR_ACESS_NEG){
				throw new UserDataBaseException("Acesso negado ao usuario");
			} else if (codErro == COD_ERROR_DATA_BASE_NOT_FOUND){
				throw new DataBaseExeption("Data Base não encontrada");
			} else {
				throw new DataBaseExeption("ERRO ao Conectar no SQL Server. ", e);
			}
		}
		
	}
	
	

}
