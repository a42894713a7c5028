/*
 * A contract for a database-specific setup. Chained setProperty and setClass calls collect the
 * settings, then createEntityManagerFactory builds the JPA factory, and testConection checks
 * connectivity on its own.
 */
package br.com.norsanix.commons.jpa;

import javax.persistence.EntityManagerFactory;

public interface PersistenceConfiguration {
	
	PersistenceConfiguration setProperty(String key, String value);
	PersistenceConfiguration setClass(Class<? extends Object> clazz);
	EntityManagerFactory createEntityManagerFactory();
	void testConection() throws HostDataBaseExeption, DataBaseExeption, UserDataBaseException;
	
}
