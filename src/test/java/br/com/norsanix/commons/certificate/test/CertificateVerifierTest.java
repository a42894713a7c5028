package br.com.norsanix.commons.certificate.test;

import br.com.norsanix.commons.certificate.CertificateVerifier;
import br.com.norsanix.commons.certificate.exception.CertificateException;

import java.text.SimpleDateFormat;
import java.util.Date;

import junit.framework.Assert;

import org.junit.Test;

/**
 * Testes unitarios referentes a CertificateVerifier
 *
 */
@SuppressWarnings("deprecation")
public class CertificateVerifierTest {

    private static CertificateVerifier certificate;

    /**
     * Testa o metodo getExpirationDate
     * Deve retornar a data de expiracao correta do certificado
     *
     * @throws CertificateException - lancado quando ha algum problema na obtencao dos dados do certificado
     */
    @Test
    public void testExpirationDate() throws CertificateException {
	certificate = new CertificateVerifier();
	Date dataExpiracao = certificate.getExpirationDate("src/test/resources/certificados/clientea.jks", "clientea", "SENHA_CLIENTE_A");
	SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
	Assert.assertEquals("28/04/2012", sdf.format(dataExpiracao));
}
    
    /**
     * Testa o metodo getExpirationDate
     * A data de expiracao nao deve ser igual a data esperada incorreta de 28/04/2011
     *
     * @throws CertificateException - lancado quando ha algum problema na obtencao dos dados do certificado
     */
	@Test
	public void testWrongExpirationDate() throws CertificateException {
	    certificate = new CertificateVerifier();
	    Date dataExpiracao = certificate.getExpirationDate("src/test/resources/certificados/clientea.jks", "clientea", "SENHA_CLIENTE_A");
	    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
	    Assert.assertFalse("28/04/2011".equals(sdf.format(dataExpiracao)));
	}
	
	/**
	 * Testa o metodo isExpirat para um certificado expirado
	 * Deve retornar verdadeiro, pois o certificado foi expirado
	 * 
	 * @throws CertificateException - lancado quando ha algum problema na obtencao dos dados do certificado
	 */
	@Test
	public void testExpirat() throws CertificateException {
		certificate = new CertificateVerifier();
		Assert.assertTrue(certificate.isExpirat("src/test/resources/certificados/ClienteExpirado.jks", "clienteb", "SENHA_CLIENTE_B"));
	}
	
	/**
	 * Testa o metodo isExpirat
	 * Deve retornar verdadeiro
	 * 
	 * @throws CertificateException - lancado quando ha algum problema na obtencao dos dados do certificado
	 */
	@Test
	public void testWrongExpirat() throws CertificateException {
		certificate = new CertificateVerifier();
		Assert.assertTrue(certificate.isExpirat("src/test/resources/certificados/clientea.jks", "clientea", "SENHA_CLIENTE_A"));
	}
	
	/**
	 * Testa o metodo closeToExpirationDate
	 * Deve verificar que o certificado expirado jah esta proximo da expiracao ou expirado
	 * 
	 * @throws CertificateException - lancado quando ha algum problema na obtencao dos dados do certificado
	 */
	@Test
	public void testCloseToExpirationDate() throws CertificateException {
		certificate = new CertificateVerifier();
		certificate.closeToExpirationDate("src/test/resources/certificados/ClienteExpirado.jks", "clienteb", "SENHA_CLIENTE_B");
		Assert.assertTrue(certificate.closeToExpirationDate("src/test/resources/certificados/ClienteExpirado.jks", "clienteb", "SENHA_CLIENTE_B"));
	}
	
	/**
	 * Testa o metodo closeToExpirationDate
	 * Deve retornar falso para o certificado informado
	 * 
	 * @throws CertificateException - lancado quando ha algum problema na obtencao dos dados do certificado
	 */
	@Test
	public void testWrongCloseToExpirationDate() throws CertificateException {
		certificate = new CertificateVerifier();
		Assert.assertFalse(certificate.closeToExpirationDate("src/test/resources/certificados/clientec2013.jks", "clientec2012", "SENHA_CLIENTE_C"));
	}
}
