/*
 * Configures Hibernate for an Oracle database over the thin JDBC driver and checks that a login
 * works. The constructor builds the JDBC URL once. createEntityManagerFactory writes URL, dialect,
 * driver and credentials into the inherited configuration and then builds the factory.
 * testConection opens one plain JDBC connection and turns the vendor error code of a failure into
 * one of the library's exception types.
 */
package br.com.norsanix.commons.jpa.hibernate;

import br.com.norsanix.commons.jpa.DataBaseExeption;
import br.com.norsanix.commons.jpa.DataBases;
import br.com.norsanix.commons.jpa.HostDataBaseExeption;
import br.com.norsanix.commons.jpa.SGDB;
import br.com.norsanix.commons.jpa.UserDataBaseException;

import java.sql.DriverManager;
import java.sql.SQLException;

import javax.persistence.EntityManagerFactory;

/**
 * PersistenceConfigurationHibernateFactory compares this sgdb value with the requested SGDB when
 * choosing a class to construct.
 */
@DataBases(value=Oracle9i10g.class, sgdb=SGDB.ORACLE_9I_10G)
public class Oracle9i10g extends HibernateProvider{

	protected StringBuffer url = new StringBuffer("jdbc:oracle:thin:@");
	final protected String DIALECT = "org.hibernate.dialect.Oracle10gDialect";
	final protected String DRIVER_CLASS = "oracle.jdbc.driver.OracleDriver";
	
	
	
	protected final int COD_ERROR_ACCESS_NEG_ORACLE = 1017;
	protected final int COD_ERROR_DATA_BASE_NOT_FOUND_ORACLE = 0;
	protected final int COD_ERROR_HOST_SERVER_ORACLE = 17002;
	
	
	
	public Oracle9i10g(String hostServer, String dataBaseName,
			String passwordSever, String userServer) {
		super(hostServer, dataBaseName, passwordSever, userServer);
		// The field initializer has already written the prefix, so host "db1" and database "XE"
		// give jdbc:oracle:thin:@db1:1521:XE, with the port always 1521.
		this.url.append(hostServer).append(":1521:").append(dataBaseName);
	}

	@Override
	public EntityManagerFactory createEntityManagerFactory() {
		// The properties must be in the configuration before the build reads them.
		setAllProperties();
		return configuration.buildEntityManagerFactory();
	}

	@Override
	protected void setAllProperties() {
		
		setProperty(HIBERNATE_CONNECTION_URL,url.toString())
		.setProperty(HIBERNATE_DIALECT, DIALECT)
		.setProperty(HIBERNATE_CONNECTION_DRIVER_CLASS, DRIVER_CLASS)
		.setProperty(HIBERNATE_CONNECTION_USERNAME, this.userServer)
		.setProperty(HIBERNATE_CONNECTION_PASSWORD, this.passwordSever);
		
		hbm2ddlAuto(HIBERNATE_HBM2DDL_AUTO_UPDATE);
	}
	
	
	@Override
	public void testConection() throws HostDataBaseExeption, DataBaseExeption,
			UserDataBaseException {
		
		try{
			Class.forName(DRIVER_CLASS);
			// The connection only proves that the login works and is closed at once.
			DriverManager.getConnection(url.toString(), userServer, passwordSever).close();
		}catch(ClassNotFoundException e){
			throw new DataBaseExeption("Driver JDBC não encontrado: " + DRIVER_CLASS, e);
		} catch (SQLException e) {
			 // A vendor code of 0 is reported as a missing database, and any other unmatched code
			 // is wrapped with its cause; the three specific exceptions carry no cause.
			 final int codErro = e.getErrorCode();
			 if(codErro == COD_ERROR_HOST_SERVER_ORACLE)
				 throw new HostDataBaseExeption("Host Server não encontrado");
			 else if(codErro == COD_ERROR_ACCESS_NEG_ORACLE){
				 throw new UserDataBaseException("Acesso negado ao usuario");
			 }else if(codErro == COD_ERROR_DATA_BASE_NOT_FOUND_ORACLE){
				 throw new DataBaseExeption("Data Base não encontrada");
			 }else{
				 throw new DataBaseExeption("ERRO ao Conectar no Oracle. ", e);
			 }
		}
	}
}
