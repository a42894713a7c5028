/*
 * Sends SOAP requests through SAAJConsumerImpl to ServidorSoapTeste and inspects the response text
 * and what the server saw. It covers SOAP 1.1 and 1.2 over plain HTTP with an event callback, SOAP
 * 1.2 over HTTPS with a client certificate, and a closed port. The server picks the envelope
 * version from the Content-Type sent by cabecalhos, and it records SOAPAction so that header
 * forwarding can be checked.
 */
package br.com.norsanix.commons.ws.saaj;

import br.com.norsanix.commons.certificate.CertificadoVO;
import br.com.norsanix.commons.net.ServidorSoapTeste;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.soap.SOAPMessage;

import org.junit.Assert;
import org.junit.Test;

public class SAAJConsumerImplTest {

	private static final String ENVELOPE_11 = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"><soapenv:Body><consulta>1</consulta></soapenv:Body></soapenv:Envelope>";
	private static final String ENVELOPE_12 = "<env:Envelope xmlns:env=\"http://www.w3.org/2003/05/soap-envelope\"><env:Body><consulta>1</consulta></env:Body></env:Envelope>";

	/**
	 * Builds the header map sent with each request; the fixed SOAPAction is what the tests expect
	 * the server to record.
	 */
	private static Map<String, String> cabecalhos(String contentType) {
		Map<String, String> headers = new HashMap<String, String>();
		headers.put("Content-Type", contentType);
		headers.put("SOAPAction", "urn:consulta");
		return headers;
	}

	@Test
	public void semCertificadoEmSoap11ESoap12ComCallback() throws Exception {
		ServidorSoapTeste servidor = new ServidorSoapTeste(false);
		final List<String> eventos = new ArrayList<String>();
		// The callback records the calls in order, so the sequence asserted below shows beforeSend
		// gets the endpoint and afterSend runs after it.
		SAAJConsumer consumer = new SAAJConsumerImpl(SAAJEncoding.UTF8, new SAAJEventCallback() {
			public void beforeSend(SOAPMessage message, String endpoint) {
				eventos.add("antes " + endpoint);
			}

			public void afterSend(SOAPMessage response) {
				eventos.add("depois");
			}
		});
		try {
			String resposta = consumer.enviaRequisicao(PROTOCOLO.SOAP1_1, cabecalhos("text/xml; charset=utf-8"), ENVELOPE_11, servidor.url());
			// The SOAP 1.1 namespace in the reply shows that the server took the "text/xml"
			// branch.
			Assert.assertTrue(resposta, resposta.contains("http://schemas.xmlsoap.org/soap/envelope/"));
			Assert.assertTrue(resposta, resposta.contains("<resposta>ok</resposta>"));
			Assert.assertEquals("urn:consulta", servidor.soapAction);
			// The expected string is the List toString of exactly two events, so each callback
			// fired only once for one request.
			Assert.assertEquals("[antes " + servidor.url() + ", depois]", eventos.toString());

			// The no-argument constructor works without a callback, and the SOAP 1.2 content type
			// gets a 1.2 envelope back.
			resposta = new SAAJConsumerImpl().enviaRequisicao(PROTOCOLO.SOAP1_2, cabecalhos("application/soap+xml; charset=utf-8"), ENVELOPE_12, servidor.url());
			Assert.assertTrue(resposta, resposta.contains("http://www.w3.org/2003/05/soap-envelope"));
			Assert.assertTrue(resposta, resposta.contains("<resposta>ok</resposta>"));
		} finally {
			servidor.para();
		}
	}

	@Test
	public void comCertificadoDoClienteEmHttps() throws Exception {
		// Trusting the server's certificate is needed before the handshake; the client side of the
		// handshake uses the certificate given to enviaRequisicao.
		ServidorSoapTeste.confiaNoServidor();
		ServidorSoapTeste servidor = new ServidorSoapTeste(true);
		try {
			CertificadoVO certificado = new CertificadoVO(ServidorSoapTeste.CLIENTE_JKS, ServidorSoapTeste.ALIAS_CLIENTE, ServidorSoapTeste.SENHA_CLIENTE);
			// The consumer is set to ISO_8859_1 while the server replies in UTF-8; the assertion
			// below needs the accented text to come back intact anyway.
			String resposta = new SAAJConsumerImpl(SAAJEncoding.ISO_8859_1).enviaRequisicao(PROTOCOLO.SOAP1_2,
					cabecalhos("application/soap+xml; charset=utf-8"), ENVELOPE_12, servidor.url(), certificado);
			Assert.assertTrue(resposta, resposta.contains("<resposta>ok</resposta><xMotivo>Serviço em Operação</xMotivo>"));
			Assert.assertEquals("urn:consulta", servidor.soapAction);
		} finally {
			servidor.para();
		}
	}

	@Test(expected = SAAJConsumerException.class)
	public void servidorForaDoArGeraSAAJConsumerException() throws Exception {
		ServidorSoapTeste servidor = new ServidorSoapTeste(false);
		// Stopping the server before the request leaves a port with no listener, so the connection
		// fails and must surface as SAAJConsumerException.
		servidor.para();
		new SAAJConsumerImpl().enviaRequisicao(PROTOCOLO.SOAP1_1, cabecalhos("text/xml"), ENVELOPE_11, servidor.url());
	}
}
