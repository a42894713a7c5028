/*
 * Runs PersistenceConfigurationHibernateFactory against several databases. criaEGrava builds an
 * EntityManagerFactory for the Produto entity, resets the table to three rows and returns the open
 * factory, which the caller closes. busca runs Hibernate Criteria through the EntityManager's
 * Session. HibernateUtil's disjunction and conjunction helpers are checked against those rows, and
 * testConection failures are checked for the exception class that separates wrong password,
 * missing database and unreachable host.
 */
package br.com.norsanix.commons.jpa.test;

import br.com.norsanix.commons.Hibernate.HibernateUtil;
import br.com.norsanix.commons.jpa.DataBaseExeption;
import br.com.norsanix.commons.jpa.DataBaseVo;
import br.com.norsanix.commons.jpa.HostDataBaseExeption;
import br.com.norsanix.commons.jpa.PersistenceConfiguration;
import br.com.norsanix.commons.jpa.SGDB;
import br.com.norsanix.commons.jpa.UserDataBaseException;
import br.com.norsanix.commons.jpa.hibernate.PersistenceConfigurationHibernateFactory;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;

import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.criterion.Order;
import org.hibernate.validator.ClassValidator;
import org.junit.Assert;
import org.junit.Test;

/**
 * A fábrica escolhe o provider pelo SGDB; os servidores locais vêm de scripts/servicos-teste.sh.
 */
public class PersistenceConfigurationHibernateFactoryTest {

	private static final String USUARIO = "norsanix";
	private static final String SENHA = "norsanix";
	private static final String BANCO = "norsanix_teste";

	/**
	 * JUnit creates a new test instance for each test, so each test gets its own factory.
	 */
	private PersistenceConfigurationHibernateFactory factory = new PersistenceConfigurationHibernateFactory();

	private EntityManagerFactory criaEGrava(SGDB sgdb) {
		// DataBaseVo takes user, password, host, database, while getPersistenceConfig with five
		// strings takes host, database, password, user.
		PersistenceConfiguration config = factory.getPersistenceConfig(new DataBaseVo(USUARIO, SENHA, "localhost", BANCO, sgdb));
		EntityManagerFactory emf = config.setClass(Produto.class).createEntityManagerFactory();
		EntityManager em = emf.createEntityManager();
		em.getTransaction().begin();
		// Clearing first lets reruns against a server that keeps its data start from the same
		// three rows.
		em.createQuery("delete from Produto").executeUpdate();
		em.persist(new Produto(1L, "12345678"));
		em.persist(new Produto(2L, "87654321"));
		// The empty ncm is the row the not-equal checks rely on, and the EmptySize rule allows it.
		em.persist(new Produto(3L, ""));
		em.getTransaction().commit();
		em.close();
		return emf;
	}

	@SuppressWarnings("unchecked")
	private List<Produto> busca(EntityManagerFactory emf, org.hibernate.criterion.Criterion criterio) {
		EntityManager em = emf.createEntityManager();
		// getDelegate exposes the Hibernate Session so Criteria can be used; ordering by id makes
		// the list indexes stable.
		Criteria criteria = ((Session) em.getDelegate()).createCriteria(Produto.class).add(criterio).addOrder(Order.asc("id"));
		List<Produto> lista = criteria.list();
		em.close();
		return lista;
	}

	@Test
	public void hsqldbPersisteELeComCriteria() {
		EntityManagerFactory emf = criaEGrava(SGDB.HYPERSONICSQL);

		// id = 1 OR id = 3 gives rows 1 and 3, in that order.
		List<Produto> ou = busca(emf, HibernateUtil.getDisjunction(new Object[] { 1L, 3L }, "id"));
		Assert.assertEquals(2, ou.size());
		Assert.assertEquals("12345678", ou.get(0).getNcm());
		Assert.assertEquals(Long.valueOf(3L), ou.get(1).getId());

		// id <> 1 AND ncm <> "" excludes row 1 by id and row 3 by its empty ncm, leaving only row
		// 2.
		List<Produto> diferentes = busca(emf, HibernateUtil.getConjunctionNE(new String[] { "id", "ncm" }, new Object[] { 1L, "" }));
		Assert.assertEquals(1, diferentes.size());
		Assert.assertEquals(Long.valueOf(2L), diferentes.get(0).getId());

		List<Produto> iguais = busca(emf, HibernateUtil.getConjunctionEQ(new String[] { "id", "ncm" }, new Object[] { 2L, "87654321" }));
		Assert.assertEquals(1, iguais.size());
		// The id and ncm pair must match on the same row; id 2 with row 1's ncm matches nothing.
		Assert.assertTrue(busca(emf, HibernateUtil.getConjunctionEQ(new String[] { "id", "ncm" }, new Object[] { 2L, "12345678" })).isEmpty());
		emf.close();

		try {
			// Two names but one value: the length mismatch is rejected before any criterion is
			// built.
			HibernateUtil.getConjunctionEQ(new String[] { "id", "ncm" }, new Object[] { 1L });
			Assert.fail();
		} catch (IllegalArgumentException e) {
			Assert.assertEquals("Os Array passados possiu tamanhos diferentes", e.getMessage());
		}
	}

	@Test
	public void emptySizeAceitaVazioOuTamanhoExato() {
		// EmptySizeValidator accepts null or empty ncm, and otherwise only its exact length; eight
		// characters pass and four fail.
		ClassValidator<Produto> validator = new ClassValidator<Produto>(Produto.class);
		Assert.assertEquals(0, validator.getInvalidValues(new Produto(1L, "12345678")).length);
		Assert.assertEquals(0, validator.getInvalidValues(new Produto(1L, "")).length);
		Assert.assertEquals(0, validator.getInvalidValues(new Produto(1L, null)).length);
		Assert.assertEquals("ncm", validator.getInvalidValues(new Produto(1L, "1234"))[0].getPropertyName());
	}

	@Test
	public void postgreSQLPersisteEClassificaFalhasDeConexao() throws Exception {
		EntityManagerFactory emf = criaEGrava(SGDB.POSTGRESQL);
		Assert.assertEquals(1, busca(emf, HibernateUtil.getDisjunction(new Object[] { "87654321" }, "ncm")).size());
		emf.close();

		// Right credentials: testConection must return without throwing.
		factory.getPersistenceConfig("localhost", BANCO, SENHA, USUARIO, SGDB.POSTGRESQL).testConection();
		// Wrong password, missing database and a host port with no server must each map to their
		// own exception class.
		esperaFalha(SGDB.POSTGRESQL, "localhost", BANCO, "senha errada", UserDataBaseException.class);
		esperaFalha(SGDB.POSTGRESQL, "localhost", "norsanix_inexistente", SENHA, DataBaseExeption.class);
		esperaFalha(SGDB.POSTGRESQL, "localhost:1", BANCO, SENHA, HostDataBaseExeption.class);
	}

	@Test
	public void mySQLPersisteEClassificaFalhasDeConexao() throws Exception {
		EntityManagerFactory emf = criaEGrava(SGDB.MYSQL);
		Assert.assertEquals(1, busca(emf, HibernateUtil.getDisjunction(new Object[] { "87654321" }, "ncm")).size());
		emf.close();

		factory.getPersistenceConfig("localhost", BANCO, SENHA, USUARIO, SGDB.MYSQL).testConection();
		esperaFalha(SGDB.MYSQL, "localhost", BANCO, "senha errada", UserDataBaseException.class);
		esperaFalha(SGDB.MYSQL, "localhost", "norsanix_inexistente", SENHA, DataBaseExeption.class);
		// sem direitos sobre o banco: erro 1044, fora dos três códigos classificados
		esperaFalha(SGDB.MYSQL, "localhost", "outro_banco", SENHA, DataBaseExeption.class);
	}

	@Test
	public void oracleSemDriverFalhaNoTesteDeConexao() {
		// Both Oracle variants fail as a generic DataBaseExeption.
		esperaFalha(SGDB.ORACLE, "localhost", BANCO, SENHA, DataBaseExeption.class);
		esperaFalha(SGDB.ORACLE_9I_10G, "localhost", BANCO, SENHA, DataBaseExeption.class);
	}

	/**
	 * Compares the exact class, so a subclass of the expected exception fails the test.
	 * Assert.fail throws an AssertionError, which is an Error, so the catch below does not swallow
	 * it.
	 */
	private void esperaFalha(SGDB sgdb, String host, String banco, String senha, Class<? extends Exception> esperada) {
		try {
			factory.getPersistenceConfig(host, banco, senha, USUARIO, sgdb).testConection();
			Assert.fail("esperava " + esperada.getSimpleName());
		} catch (Exception e) {
			Assert.assertEquals(esperada, e.getClass());
		}
	}
}
