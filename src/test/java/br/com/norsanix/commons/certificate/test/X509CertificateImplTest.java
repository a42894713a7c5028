package br.com.norsanix.commons.certificate.test;

import br.com.norsanix.commons.certificate.X509CertificateImpl;
import br.com.norsanix.commons.certificate.exception.CertificateException;

import java.text.SimpleDateFormat;

import org.junit.Assert;
import org.junit.Test;

/**
 * Testes unitarios referentes a X509CertificateImpl
 *
 */
public class X509CertificateImplTest {
	
	private static X509CertificateImpl x509Certificate;

	/**
	 * Testa o metodo beginValidity
	 * Deve retornar uma data de inicio de validade do certificado correta
	 * 
	 * @throws CertificateException - lancado quando ha algum problema na obtencao dos dados do certificado
	 */
	@Test
	public void testBeginValidity() throws CertificateException {
		x509Certificate = new X509CertificateImpl("src/test/resources/certificados/clientea.jks", "clientea", "SENHA_CLIENTE_A");
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		Assert.assertEquals("29/04/2011", sdf.format(x509Certificate.beginValidity()));
	}
	
	/**
	 * Testa o metodo beginValidity
	 * A data de inicio de validade nao deve ser igual a data esperada incorreta
	 * de 28/04/2011, um dia antes da correta de 29/04/2011
	 * 
	 * @throws CertificateException - lancado quando ha algum problema na obtencao dos dados do certificado
	 */
	@Test
	public void testWrongBeginValidity() throws CertificateException {
		x509Certificate = new X509CertificateImpl("src/test/resources/certificados/clientea.jks", "clientea", "SENHA_CLIENTE_A");
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		Assert.assertFalse("28/04/2011".equals(sdf.format(x509Certificate.beginValidity())));
	}
	
	/**
	 * Testa o metodo endValidity
	 * Deve retornar uma data de fim de validade do certificado correta
	 * 
	 * @throws CertificateException - lancado quando ha algum problema na obtencao dos dados do certificado
	 */
	@Test
	public void testEndValidity() throws CertificateException {
		x509Certificate = new X509CertificateImpl("src/test/resources/certificados/clientea.jks", "clientea", "SENHA_CLIENTE_A");
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		Assert.assertEquals("28/04/2012", sdf.format(x509Certificate.endValidity()));
	}
	
	/**
	 * Testa o metodo endValidity
	 * A data de fim de validade nao deve ser igual a data esperada incorreta
	 * de 29/04/2011, diferente da correta de 28/04/2012
	 * 
	 * @throws CertificateException - lancado quando ha algum problema na obtencao dos dados do certificado
	 */
	@Test
	public void testWrongEndValidity() throws CertificateException {
		x509Certificate = new X509CertificateImpl("src/test/resources/certificados/clientea.jks", "clientea", "SENHA_CLIENTE_A");
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		Assert.assertFalse("29/04/2011".equals(sdf.format(x509Certificate.endValidity())));
	}
	
	/**
	 * Testa o metodo X509CertificateImpl
	 * Deve lancar uma excecao CertificateException, pois o alias teste inexiste no certificado
	 * 
	 * @throws CertificateException - lancado quando ha algum problema na obtencao dos dados do certificado
	 */
	@Test(expected=br.com.norsanix.commons.certificate.exception.CertificateException.class)
	public void testFail() throws CertificateException {
		x509Certificate = new X509CertificateImpl("src/test/resources/certificados/clientea.jks", "teste", "SENHA_CLIENTE_A");
	}
	
	/**
	 * Testa o metodo X509CertificateImpl
	 * Deve lancar uma excecao, pois o certificado teste inexiste
	 * 
	 * @throws CertificateException - lancado quando ha algum problema na obtencao dos dados do certificado
	 */
	@Test(expected=Exception.class)
	public void testFail1() throws CertificateException {
		x509Certificate = new X509CertificateImpl("src/test/resources/certificados/teste.jks", "clientea", "SENHA_CLIENTE_A");
	}
	
	/**
	 * Testa o metodo X509CertificateImpl
	 * Deve lancar uma excecao, pois colocou uma senha errada no certificado
	 * 
	 * @throws CertificateException - lancado quando ha algum problema na obtencao dos dados do certificado
	 */
	@Test(expected=Exception.class)
	public void testFail2() throws CertificateException {
		x509Certificate = new X509CertificateImpl("src/test/resources/certificados/clientea.jks", "clientea", "SENHA_INCORRETA");
	}
	
	/**
	 * Testa o metodo X509CertificateImpl
	 * Deve lancar uma excecao, pois o certificado eh invalido
	 * 
	 * @throws CertificateException - lancado quando ha algum problema na obtencao dos dados do certificado
	 */
	@Test(expected=Exception.class)
	public void testFail3() throws CertificateException {
		x509Certificate = new X509CertificateImpl("src/test/resources/certificados/clienteaInvalido.jks", "clientea", "SENHA_CLIENTE_A");
	}
}
