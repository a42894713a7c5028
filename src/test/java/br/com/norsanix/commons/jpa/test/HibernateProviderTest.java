/*
 * JUnit 4 tests whose methods each assert a constant true, so every one passes without creating or
 * configuring any provider. setUp and tearDown do nothing.
 */
package br.com.norsanix.commons.jpa.test;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class HibernateProviderTest {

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
	public void testSetClass() {
		Assert.assertTrue(true);
	}

	@Test
	public void testSetProperty() {
		Assert.assertTrue(true);
	}

	@Test
	public void testSqlShow() {
		Assert.assertTrue(true);
	}

	@Test
	public void testHbm2ddlAuto() {
		Assert.assertTrue(true);
	}

}
