/*
 * The base for the Hibernate-backed PersistenceConfiguration classes. It stores the host,
 * database, password and user, owns one Ejb3Configuration per instance, and gives subclasses the
 * property keys and schema-mode values. setProperty and setClass write straight into that
 * configuration and return this for chaining; subclasses implement setAllProperties to add their
 * connection settings before building from the same object. A static set records the concrete
 * subclasses.
 */
package br.com.norsanix.commons.jpa.hibernate;

import br.com.norsanix.commons.jpa.DataBaseExeption;
import br.com.norsanix.commons.jpa.HostDataBaseExeption;
import br.com.norsanix.commons.jpa.PersistenceConfiguration;
import br.com.norsanix.commons.jpa.UserDataBaseException;

import java.util.HashSet;
import java.util.Set;

import javax.persistence.EntityManagerFactory;

import org.hibernate.ejb.Ejb3Configuration;

public abstract class HibernateProvider implements PersistenceConfiguration {
	
	/**
	 * Filled once by the static initializer when this class is initialized. As a HashSet it keeps
	 * no insertion order, and being public and non-final it can be changed by other code.
	 */
	public static Set<Class<? extends PersistenceConfiguration>> allSubClasse;
	
	protected final String HIBERNATE_CONNECTION_URL = "hibernate.connection.url";
	
	protected final String HIBERNATE_DIALECT = "hibernate.dialect";
	
	protected final String HIBERNATE_CONNECTION_DRIVER_CLASS = "hibernate.connection.driver_class";
	
	protected final String HIBERNATE_CONNECTION_USERNAME = "hibernate.connection.username";
	
	protected final String HIBERNATE_CONNECTION_PASSWORD = "hibernate.connection.password";
	
	protected final String HIBERNATE_HBM2DDL_AUTO_VALIDATE= "validate";	
	protected final String HIBERNATE_HBM2DDL_AUTO_UPDATE = "update";	
	protected final String HIBERNATE_HBM2DDL_AUTO_CREATE = "create";
	protected final String HIBERNATE_HBM2DDL_AUTO_CREATE_DROP = "create-drop";
	
	
	/**
	 * This key is private, so subclasses set the schema mode only through hbm2ddlAuto, which
	 * limits the value to the four constants.
	 */
	private final String HIBERNATE_HBM2DDL_AUTO = "hibernate.hbm2ddl.auto";
	
	protected String hostServer;

	protected String passwordSever;

	protected String userServer;

	protected String dataBaseName;
	
	/**
	 * This is the SQLException error code that subclasses map to HostDataBaseExeption; a
	 * SQLException created without a vendor code also reports zero.
	 */
	protected final int COD_ERROR_HOST_SERVER = 0;


	/**
	 * @param dataBaseName
	 * @param userServer
	 * @param passwordSever
	 * @param hostServer
	 */
	public HibernateProvider (String hostServer, String dataBaseName, String passwordSever, String userServer) {
		super();
		this.hostServer = hostServer;
		this.dataBaseName = dataBaseName;
		this.passwordSever = passwordSever;
		this.userServer = userServer;
	}

	public abstract EntityManagerFactory createEntityManagerFactory();

	public abstract void testConection() throws HostDataBaseExeption, DataBaseExeption, UserDataBaseException;
	
	protected abstract void setAllProperties();
	
	
	/**
	 * Instance initializers run before the constructor body, so this exists as soon as a subclass
	 * is constructed; each instance has its own configuration, in which properties and classes
	 * accumulate across calls.
	 */
	protected Ejb3Configuration configuration = new Ejb3Configuration();

	static {
		// Nine class literals are added; the set ignores duplicates, so repeating one has no
		// effect.
		allSubClasse = new HashSet<Class<? extends PersistenceConfiguration>>();
		
		addSubClasse( MicrosoftSQLServerJTDSHibernate.class );
		addSubClasse( DB2AS400Hibernate.class );
		addSubClasse( DB2Hibernate.class );
		addSubClasse( DB2OS390Hibernate.class );
		addSubClasse( PostgreSQLHibernate.class );
		addSubClasse( MySQLHibernate.class );
		addSubClasse( Oracle9i10g.class );
		addSubClasse( OracleAnyVersion.class );
		addSubClasse( Hsqldb1_8_1.class );
	}

	public PersistenceConfiguration setClass(Class<? extends Object> clazz) {
		// The class is added to the configuration at once, so it takes part in a factory only if
		// it is added before createEntityManagerFactory runs.
		configuration.addAnnotatedClass(clazz);
		return this;
	}

	public PersistenceConfiguration setProperty(String key, String value) {
		configuration.setProperty(key, value);
		return this;
	}

	@Deprecated
	protected HibernateProvider sqlShow(){
		this.setProperty("hibernate.show_sql", "true");
		return this;
	}
	
	/**
	 * Valores desconhecidos caem para "update".
	 */
	protected HibernateProvider hbm2ddlAuto(String value){
		// value.equals is called first, so a null value throws NullPointerException instead of
		// falling back; for example, "none" matches none of the four constants and is stored as
		// "update".
		if (value.equals(HIBERNATE_HBM2DDL_AUTO_CREATE)
				|| value.equals(HIBERNATE_HBM2DDL_AUTO_CREATE_DROP)
				|| value.equals(HIBERNATE_HBM2DDL_AUTO_UPDATE)
				|| value.equals(HIBERNATE_HBM2DDL_AUTO_VALIDATE)) {
			this.setProperty(HIBERNATE_HBM2DDL_AUTO, value);
		} else {
			this.setProperty(HIBERNATE_HBM2DDL_AUTO, HIBERNATE_HBM2DDL_AUTO_UPDATE);
		}
		return this;
	}
	
	private static void addSubClasse(Class<? extends PersistenceConfiguration> klass) {
		allSubClasse.add(klass);
	}

}
