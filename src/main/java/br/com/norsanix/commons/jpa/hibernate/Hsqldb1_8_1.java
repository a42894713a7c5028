/*
 * Configures Hibernate for a file-based HSQLDB database. The URL depends only on a system property
 * or a default path, not on hostServer or dataBaseName. As in the other providers,
 * setAllProperties fills the inherited configuration right before the factory is built, and
 * testConection opens and closes one JDBC connection with the stored credentials.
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

@DataBases(value = Hsqldb1_8_1.class, sgdb = SGDB.HYPERSONICSQL)
public class Hsqldb1_8_1 extends HibernateProvider {

	/**
	 * Usario default
	 */
	private static final String USER_HSQLDB = "sa";

	/**
	 * Senha default
	 */
	private static final String PASSWORD_HSQLDB = "";

	/**
	 * With the system property set to /data/app, the URL becomes jdbc:hsqldb:file:/data/app;
	 * without it, the default path in the constructor is appended the same way.
	 */
	protected StringBuffer url = new StringBuffer("jdbc:hsqldb:file:");

	protected final String DIALECT = "org.hibernate.dialect.HSQLDialect";

	protected final String DRIVER_CLASS = "org.hsqldb.jdbcDriver";

	/**
	 * Ignora usuário e senha recebidos e usa os do HSQLDB; a localização do banco
	 * vem da propriedade de sistema "notafacil.db", ou "/notafacil/db" por padrão.
	 * 
	 * @param hostServer
	 * @param dataBaseName
	 * @param passwordSever
	 * @param userServer
	 */
	public Hsqldb1_8_1(String hostServer, String dataBaseName, String passwordSever, String userServer) {
		// The constants are passed where the caller's password and user would go, keeping the
		// superclass order host, name, password, user.
		super(hostServer, dataBaseName, PASSWORD_HSQLDB, USER_HSQLDB);
		String databaseLocation = "";
		// Only a null result selects the default, so any explicitly set value of the property
		// wins.
		if(System.getProperty("notafacil.db") != null) {
			databaseLocation = System.getProperty("notafacil.db");
		} else {
			databaseLocation = "/notafacil/db";
		}
		url.append(databaseLocation);
	}

	@Override
	public EntityManagerFactory createEntityManagerFactory() {
		setAllProperties();
		return configuration.buildEntityManagerFactory();
	}

	@Override
	protected void setAllProperties() {

		setProperty(HIBERNATE_CONNECTION_URL, url.toString());
		setProperty(HIBERNATE_DIALECT, DIALECT);
		setProperty(HIBERNATE_CONNECTION_DRIVER_CLASS, DRIVER_CLASS);
		setProperty(HIBERNATE_CONNECTION_USERNAME, userServer);
		setProperty(HIBERNATE_CONNECTION_PASSWORD, passwordSever);
		// The credentials stored here are the fixed defaults from the constructor, so the factory
		// and testConection always log in with them.
		hbm2ddlAuto(HIBERNATE_HBM2DDL_AUTO_UPDATE);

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
			// Every SQLException becomes a DataBaseExeption with the original as its cause, with
			// no error-code mapping.
			throw new DataBaseExeption("ERRO ao Conectar no HSQLDB. ", e);
		}


	}

}
