/*
 * Configures Hibernate for PostgreSQL and checks that a login succeeds. The constructor fixes the
 * JDBC URL. createEntityManagerFactory writes the URL, dialect, driver and credentials into the
 * inherited configuration and then builds the factory. testConection opens and closes one JDBC
 * connection and chooses an exception type from the SQLState of a failure.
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

@DataBases(value=PostgreSQLHibernate.class, sgdb=SGDB.POSTGRESQL)
public class PostgreSQLHibernate extends HibernateProvider {

	protected StringBuffer url = new StringBuffer("jdbc:postgresql://");
	
	protected final String DIALECT = "org.hibernate.dialect.PostgreSQLDialect";
	
	protected final String DRIVER_CLASS = "org.postgresql.Driver";
	
	/**
	 * O driver do PostgreSQL não informa código do fabricante: testConection escolhe a exceção
	 * pelo SQLState.
	 */
	protected final String SQL_STATE_HOST_SERVER = "08001";
	
	/**
	 * Both this state and 28000 are reported as UserDataBaseException.
	 */
	protected final String SQL_STATE_ACESS_NEG = "28P01";
	
	protected final String SQL_STATE_AUTORIZACAO_INVALIDA = "28000";
	
	protected final String SQL_STATE_DATA_BASE_NOT_FOUND = "3D000";

	public PostgreSQLHibernate(String hostServer, String dataBaseName,
			String passwordSever, String userServer) {
		super(hostServer, dataBaseName, passwordSever, userServer);
		url.append( hostServer + "/" ).append( dataBaseName );
	}

	@Override
	public EntityManagerFactory createEntityManagerFactory() {
		// setAllProperties runs on every call, so the built factory always uses the URL and
		// credentials fixed at construction.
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
		hbm2ddlAuto( HIBERNATE_HBM2DDL_AUTO_UPDATE );
		
	}

	@Override
	public void testConection() throws HostDataBaseExeption, DataBaseExeption,
			UserDataBaseException {
		
		Connection connection = null;
		
		try {
			// Loading the driver class registers it with DriverManager for the postgresql URL.
			Class.forName(DRIVER_CLASS);
			connection = DriverManager.getConnection(this.url.toString(), 
					this.userServer, this.passwordSever);
			connection.close();
		} catch (ClassNotFoundException e) {
			throw new DataBaseExeption("Driver JDBC não encontrado: " + DRIVER_CLASS, e);
		} catch (SQLException e) {
			
			String sqlState = e.getSQLState();
			
			// The constant is the receiver of equals, so a null SQLState matches no branch and
			// ends in the generic exception with its cause kept; the specific exceptions carry no
			// cause.
			if (SQL_STATE_HOST_SERVER.equals(sqlState)) {
				throw new HostDataBaseExeption("Host Server não encontrado");
			} else if (SQL_STATE_ACESS_NEG.equals(sqlState) || SQL_STATE_AUTORIZACAO_INVALIDA.equals(sqlState)){
				throw new UserDataBaseException("Acesso negado ao usuario");
			} else if (SQL_STATE_DATA_BASE_NOT_FOUND.equals(sqlState)){
				throw new DataBaseExeption("Data Base não encontrada");
			} else {
				throw new DataBaseExeption("ERRO ao Conectar no PostgreSQL. ", e);
			}
		}
		
	}

}
