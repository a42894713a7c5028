/*
 * Checks CertificateValidator against JKS files under the test resources folder. A valid keystore
 * must give no error message, and each kind of failure must give its own message: expired, missing
 * file, unknown alias or wrong password.
 */
package br.com.norsanix.commons.certificate.test;

import br.com.norsanix.commons.certificate.CertificadoVO;
import br.com.norsanix.commons.certificate.CertificateValidator;

import org.junit.Assert;
import org.junit.Test;

public class CertificateValidatorTest {

	private static final String PASTA = "src/test/resources/certificados/";

	/**
	 * Asserts invalidity before reading the message, so each expected text is only checked on a
	 * rejected certificate.
	 */
	private static String erro(String arquivo, String alias, String senha) {
		CertificateValidator validator = new CertificateValidator(new CertificadoVO(PASTA + arquivo, alias, senha));
		Assert.assertTrue(validator.certificadoInvalido());
		return validator.getMensagemDeErro();
	}

	@Test
	public void validoPorMuitoTempo() {
		CertificateValidator validator = new CertificateValidator(new CertificadoVO(PASTA + "clientec2013.jks", "clientec2012", "SENHA_CLIENTE_C"));
		Assert.assertFalse(validator.certificadoInvalido());
		Assert.assertNull(validator.getMensagemDeErro());
	}

	@Test
	public void invalidosComAMensagemDeCadaErro() {
		Assert.assertEquals("Certificado expirado.", erro("ClienteExpirado.jks", "clienteb", "SENHA_CLIENTE_B"));
		// The file does not exist, so validation stops at the path check.
		Assert.assertEquals("Certificado não encontrado. Verifique se o caminho está correto.", erro("inexistente.jks", "clientea", "SENHA_CLIENTE_A"));
		// The same existing file is tried first with a wrong alias, then with a wrong password, so
		// the two failures must be told apart.
		Assert.assertEquals("Alias do certificado inválido", erro("clientea.jks", "outro", "SENHA_CLIENTE_A"));
		Assert.assertEquals("Senha do certificado inválido", erro("clientea.jks", "clientea", "SENHA_ERRADA"));
	}
}
