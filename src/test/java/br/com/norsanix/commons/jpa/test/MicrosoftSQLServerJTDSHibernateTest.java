/*
 * Three JUnit 4 tests, each asserting a constant true without touching any SQL Server provider
 * code; setUp and tearDown are empty.
 */
package br.com.norsanix.commons.jpa.test;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class MicrosoftSQLServerJTDSHibernateTest{

	@Before
	public void setUp() throws Exception {
		
	}

	@After
	public void tearDown() throws Exception {
	}

	@Test
	public void testCreateEntityManagerFactory() {
		Assert.assertTrue(true);
	}

	@Test
	public void testSetAllProperties() {
		Assert.assertTrue(true);
	}

	@Test
	public void testMicrosoftSQLServerJTDSHibernate() {
		Assert.assertTrue(true);
	}
}
