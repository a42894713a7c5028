/*
 * Gathers four JUnit 4 test classes so they run together under the Suite runner, in the order they
 * are listed.
 */
package br.com.norsanix.commons.test.suite;

import br.com.norsanix.commons.enums.test.EnumUtilTest;
import br.com.norsanix.commons.gov.teste.GovUtilTest;
import br.com.norsanix.commons.jpa.test.HibernateProviderTest;
import br.com.norsanix.commons.jpa.test.MicrosoftSQLServerJTDSHibernateTest;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;
import org.junit.runners.Suite.SuiteClasses;

@RunWith(Suite.class)
@SuiteClasses({
	HibernateProviderTest.class,
	MicrosoftSQLServerJTDSHibernateTest.class,
	EnumUtilTest.class,
	GovUtilTest.class
})
public class TestSuite {

}
