/*
 * A disposable SOAP endpoint bound to a free localhost port. The constructor chooses plain HTTP or
 * HTTPS, where the server presents SERVIDOR_JKS and trusts only the entries of CLIENTE_JKS. It
 * registers the /ws handler and starts serving before it returns. Tests read url() for the bound
 * port, call para() in finally, and call confiaNoServidor() beforehand so that JVM-wide client TLS
 * accepts this server.
 */
package br.com.norsanix.commons.net;

import java.io.FileInputStream;
import java.net.InetSocketAddress;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.TrustManagerFactory;

import org.apache.commons.io.IOUtils;

import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsParameters;
import com.sun.net.httpserver.HttpsServer;

/**
 * Servidor local dos testes, HTTP ou HTTPS com certificado do cliente exigido: responde a todo
 * POST em /ws com um envelope SOAP da versão pedida, em UTF-8 e com acentos, e guarda o SOAPAction
 * recebido.
 */
public class ServidorSoapTeste {

	public static final String SERVIDOR_JKS = "src/test/resources/certificados/servidor.jks";
	public static final String SENHA_SERVIDOR = "SENHA_SERVIDOR";
	public static final String CLIENTE_JKS = "src/test/resources/certificados/clientec2013.jks";
	public static final String ALIAS_CLIENTE = "clientec2012";
	public static final String SENHA_CLIENTE = "SENHA_CLIENTE_C";

	private final HttpServer servidor;
	private final String protocolo;
	/**
	 * The handler writes this on the server's thread and tests read it on their own thread, so
	 * volatile makes the latest value visible to them.
	 */
	public volatile String soapAction;

	/**
	 * Loads a JKS keystore from a path on disk; the same password opens the store and, for the
	 * server, its private key.
	 */
	private static KeyStore keyStore(String caminho, String senha) throws Exception {
		KeyStore keyStore = KeyStore.getInstance("JKS");
		FileInputStream in = new FileInputStream(caminho);
		keyStore.load(in, senha.toCharArray());
		in.close();
		return keyStore;
	}

	public ServidorSoapTeste(boolean https) throws Exception {
		// Port 0 lets the OS pick a free port, so parallel runs do not collide; url() reads the
		// real port back.
		InetSocketAddress endereco = new InetSocketAddress("localhost", 0);
		if (https) {
			KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			kmf.init(keyStore(SERVIDOR_JKS, SENHA_SERVIDOR), SENHA_SERVIDOR.toCharArray());
			// confia no certificado do cliente de teste
			TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// Using the client keystore as the trust material means only certificates in that
			// store pass client authentication.
			tmf.init(keyStore(CLIENTE_JKS, SENHA_CLIENTE));
			final SSLContext contexto = SSLContext.getInstance("TLS");
			contexto.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
			HttpsServer servidorHttps = HttpsServer.create(endereco, 0);
			servidorHttps.setHttpsConfigurator(new HttpsConfigurator(contexto) {
				public void configure(HttpsParameters parametros) {
					// Starts from the context's default parameters so that protocols and ciphers
					// stay as they are, and only adds the demand for a client certificate.
					SSLParameters ssl = contexto.getDefaultSSLParameters();
					// needClientAuth makes the handshake fail, not just skip authentication, when
					// the client sends no certificate.
					ssl.setNeedClientAuth(true);
					parametros.setSSLParameters(ssl);
				}
			});
			servidor = servidorHttps;
			protocolo = "https";
		} else {
			servidor = HttpServer.create(endereco, 0);
			protocolo = "http";
		}
		servidor.createContext("/ws", troca -> {
			// The request body is read in full and discarded so that the exchange is consumed
			// before the response is sent.
			IOUtils.toByteArray(troca.getRequestBody());
			soapAction = troca.getRequestHeaders().getFirst("SOAPAction");
			String tipo = troca.getRequestHeaders().getFirst("Content-Type");
			// Only a Content-Type starting with "application/soap+xml" is treated as SOAP 1.2; a
			// missing header or "text/xml" yields a SOAP 1.1 envelope.
			boolean soap12 = tipo != null && tipo.startsWith("application/soap+xml");
			byte[] corpo = ("<env:Envelope xmlns:env=\"" + (soap12 ? "http://www.w3.org/2003/05/soap-envelope" : "http://schemas.xmlsoap.org/soap/envelope/")
					+ "\"><env:Body><resposta>ok</resposta><xMotivo>Serviço em Operação</xMotivo></env:Body></env:Envelope>").getBytes("UTF-8");
			troca.getResponseHeaders().set("Content-Type", (soap12 ? "application/soap+xml" : "text/xml") + "; charset=utf-8");
			// The length must be the byte count: "Serviço em Operação" takes more UTF-8 bytes than
			// characters, and a char count would cut off the body.
			troca.sendResponseHeaders(200, corpo.length);
			troca.getResponseBody().write(corpo);
			troca.close();
		});
		servidor.start();
	}

	public String url() {
		// Reads the port from the bound address because the server was created with port 0.
		return protocolo + "://localhost:" + servidor.getAddress().getPort() + "/ws";
	}

	public void para() {
		servidor.stop(0);
	}

	/** O cliente confia no certificado do servidor de teste. */
	public static void confiaNoServidor() {
		// These are system properties for the whole JVM and they stay set after the test.
		System.setProperty("javax.net.ssl.trustStore", SERVIDOR_JKS);
		System.setProperty("javax.net.ssl.trustStorePassword", SENHA_SERVIDOR);
	}
}
