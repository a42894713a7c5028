/*
 * Sets up Hibernate for Oracle with the generic Oracle dialect string and tests a login over the
 * thin JDBC driver. The URL is fixed in the constructor. createEntityManagerFactory copies the
 * URL, dialect, driver class and credentials into the inherited configuration before building, and
 * testConection makes one JDBC connection, mapping the vendor code of a failure to the library's
 * host, user or database exceptions.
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
 * The factory selects this class when the requested SGDB equals SGDB.ORACLE.
 */
@DataBases(value=OracleAnyVersion.class, sgdb=SGDB.ORACLE)
public class OracleAnyVersion extends HibernateProvider{

	protected StringBuffer url = new StringBuffer("jdbc:oracle:thin:@");
	final protected String DIALECT = "org.hibernate.dialect.OracleDialect";
	final protected String DRIVER_CLASS = "oracle.jdbc.driver.OracleDriver";
	
	
	
	protected final int COD_ERROR_ACCESS_NEG_ORACLE = 1017;
	protected final int COD_ERROR_DATA_BASE_NOT_FOUND_ORACLE = 0;
	protected final int COD_ERROR_HOST_SERVER_ORACLE = 17002;
	
	
	
	public OracleAnyVersion(String hostServer, String dataBaseName,
			String passwordSever, String userServer) {
		super(hostServer, dataBaseName, passwordSever, userServer);
		// With host "srv" and database "ORCL" the URL becomes jdbc:oracle:thin:@srv:1521:ORCL; the
		// port cannot be changed.
		this.url.append(hostServer).append(":1521:").append(dataBaseName);
	}

	@Override
	public EntityManagerFactory createEntityManagerFactory() {
		// Properties are reapplied on every call, so each factory built uses the values fixed at
		// construction.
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
			// Class.forName registers the driver with DriverManager; the connection is closed
			// straight away.
			DriverManager.getConnection(url.toString(), userServer, passwordSever).close();
		}catch(ClassNotFoundException e){
			throw new DataBaseExeption("Driver JDBC não encontrado: " + DRIVER_CLASS, e);
		} catch (SQLException e) {
			 // Only the vendor code is checked: 0 counts as a missing database, and unknown codes
			 // keep the original exception as cause.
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
