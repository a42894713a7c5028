/*
 * Tests the static, JVM-wide setup of ManagerConnection: the default Authenticator for proxy
 * credentials, the default HTTPS socket factory built from a client keystore, and the direct
 * creation of an SSL factory. Each test that changes global state restores it in finally, so that
 * later tests start from the JDK defaults.
 */
package br.com.norsanix.commons.net;

import br.com.norsanix.commons.certificate.CertificadoVO;

import java.io.IOException;
import java.net.Authenticator;
import java.net.HttpURLConnection;
import java.net.PasswordAuthentication;
import java.net.URL;
import java.util.Properties;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import org.junit.Assert;
import org.junit.Test;

public class ManagerConnectionTest {

	@Test
	public void proxyAutenticaComUsuarioESenha() {
		ManagerConnection.configureProxyAuthentication("usuario", "senha");
		try {
			// Asking the default Authenticator directly shows what configureProxyAuthentication
			// installed, with no real proxy involved.
			PasswordAuthentication autenticacao = Authenticator.requestPasswordAuthentication("proxy", null, 3128, "http", "proxy", "basic");
			Assert.assertEquals("usuario", autenticacao.getUserName());
			Assert.assertEquals("senha", new String(autenticacao.getPassword()));
		} finally {
			// Clears the JVM-wide Authenticator, or the credentials would leak into later tests.
			Authenticator.setDefault(null);
		}
	}

	@Test
	public void httpsPadraoApresentaOCertificadoDoCliente() throws Exception {
		// The trust store properties must be set before the TLS handshake so that the client
		// accepts the test server's certificate.
		ServidorSoapTeste.confiaNoServidor();
		ServidorSoapTeste servidor = new ServidorSoapTeste(true);
		// The current default factory is saved, since configureHttpsConnection replaces it for the
		// whole JVM.
		SSLSocketFactory original = HttpsURLConnection.getDefaultSSLSocketFactory();
		Properties propriedades = new Properties();
		propriedades.setProperty(ManagerConnection.PROP_PATH_CHAVE, ServidorSoapTeste.CLIENTE_JKS);
		propriedades.setProperty(ManagerConnection.PROP_ALIAS_CERT, ServidorSoapTeste.ALIAS_CLIENTE);
		propriedades.setProperty(ManagerConnection.PROP_SENHA_CERT, ServidorSoapTeste.SENHA_CLIENTE);
		propriedades.setProperty(ManagerConnection.PROP_TP_TO_CX_SSL, "60");
		try {
			ManagerConnection.configureHttpsConnection(propriedades);
			HttpURLConnection conexao = (HttpURLConnection) new URL(servidor.url()).openConnection();
			conexao.setRequestMethod("POST");
			conexao.setDoOutput(true);
			conexao.getOutputStream().close();
			// The server demands a client certificate, so a 200 on a plain URL connection proves
			// that the new default factory presents the key from CLIENTE_JKS.
			Assert.assertEquals(200, conexao.getResponseCode());

			// With the timeout property removed, configureHttpsConnection must fail with
			// SSLConnectionException caused by NumberFormatException, so the timeout value is
			// parsed as a number and its absence is not defaulted.
			propriedades.remove(ManagerConnection.PROP_TP_TO_CX_SSL);
			try {
				ManagerConnection.configureHttpsConnection(propriedades);
				Assert.fail();
			} catch (SSLConnectionException e) {
				Assert.assertTrue(e.getCause() instanceof NumberFormatException);
			}
		} finally {
			// Restores the saved factory before stopping the server, so later HTTPS tests do not
			// inherit the client key.
			HttpsURLConnection.setDefaultSSLSocketFactory(original);
			servidor.para();
		}
	}

	@Test
	public void fabricaSSLComSenhaErradaLancaSSLConnectionException() {
		try {
			// KeyStore loading rejects a wrong password with an IOException; the assertion checks
			// that it comes out wrapped as the cause of SSLConnectionException.
			ManagerConnection.getSSLSocketFactory(new CertificadoVO(ServidorSoapTeste.CLIENTE_JKS, ServidorSoapTeste.ALIAS_CLIENTE, "senha errada"));
			Assert.fail();
		} catch (SSLConnectionException e) {
			Assert.assertTrue(e.getCause() instanceof IOException);
		}
	}
}
