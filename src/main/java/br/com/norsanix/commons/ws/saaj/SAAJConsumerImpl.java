package br.com.norsanix.commons.ws.saaj;

import br.com.norsanix.commons.certificate.CertificadoVO;
import br.com.norsanix.commons.net.ManagerConnection;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;
import javax.xml.soap.MessageFactory;
import javax.xml.soap.MimeHeader;
import javax.xml.soap.MimeHeaders;
import javax.xml.soap.SOAPConnection;
import javax.xml.soap.SOAPConnectionFactory;
import javax.xml.soap.SOAPConstants;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPMessage;

/**
 *  <p>Implementação para consumir Web Service utilizando SAAJ (Soap with Attachments API for Java).
 *  Permite realizar conexões com certificado digital.</p>
 */
public class SAAJConsumerImpl implements SAAJConsumer{

	private Logger logger = Logger.getLogger(getClass().getName());

	/**
	 * When null, no charset property is set on the response, so the SAAJ default applies.
	 */
	private SAAJEncoding responseEncoding;
	
	/**
	 * This is optional; when null, the before and after hooks are skipped and only logging runs.
	 */
	private SAAJEventCallback callback;
	
	/**
	 * Create a <code>SAAJConsumerImpl</code> object.
	 */
	public SAAJConsumerImpl() {
	}
	
	/**
	 * Create a <code>SAAJConsumerImpl</code> object.
	 */
	public SAAJConsumerImpl(SAAJEncoding responseEncoding) {
		this.responseEncoding = responseEncoding;
	}
	
	/**
	 * Create a <code>SAAJConsumerImpl</code> object.
	 */
	public SAAJConsumerImpl(SAAJEncoding responseEncoding, SAAJEventCallback ev) {
		this.responseEncoding = responseEncoding;
		callback = ev;
	}
	

	/* (sem JavaDoc)
	 * @see br.com.norsanix.commons.ws.saaj.SAAJConsumer#enviaRequisicao(br.com.norsanix.commons.ws.saaj.PROTOCOLO, java.util.Map, java.lang.String, java.lang.String, br.com.norsanix.commons.certificate.CertificadoVO)
	 */
	@Override
	public String enviaRequisicao(PROTOCOLO protocolo, Map<String, String> headers, String envelopSOAP,String endPoint,CertificadoVO certificadoVO) throws SAAJConsumerException {
		// Any exception, including a NullPointerException from a null envelope or headers map,
		// reaches the caller as SAAJConsumerException.
		try {

			MessageFactory factory = MessageFactory.newInstance(getProtocolo(protocolo));
			// The socket factory is built before the message, so a certificate problem stops the
			// call before anything is sent.
			SSLSocketFactory sslSocketFactory = ManagerConnection.getSSLSocketFactory(certificadoVO);
			SOAPMessage message = factory.createMessage(getMimeHeaders(headers),new ByteArrayInputStream(envelopSOAP.getBytes("UTF-8")));
			// The hook runs before the send and gets the same object that is sent, so any change
			// it makes to the message goes out.
			beforeSend(message, endPoint);
			SOAPMessage response = sendMessage(endPoint, message,sslSocketFactory );
			// This runs after addResponseProperties, so the log and the callback see the response
			// with its charset already set.
			afterSend(response);
			return messageToString(response);
		} catch (Exception e) {
			throw new SAAJConsumerException("Erro ao fazer a requisição ao ".concat(endPoint), e);
		}

	}

	/* (sem JavaDoc)
	 * @see br.com.norsanix.commons.ws.saaj.SAAJConsumer#enviaRequisicao(br.com.norsanix.commons.ws.saaj.PROTOCOLO, java.util.Map, java.lang.String, java.lang.String)
	 */
	@Override
	public String enviaRequisicao(PROTOCOLO protocolo, Map<String, String> headers, String envelopSOAP, String endPoint) throws SAAJConsumerException {
		try {

			MessageFactory factory = MessageFactory.newInstance(getProtocolo(protocolo));
			SOAPMessage message = factory.createMessage(getMimeHeaders(headers),new ByteArrayInputStream(envelopSOAP.getBytes("UTF-8")));
			beforeSend(message, endPoint);
			SOAPMessage response = sendMessage(endPoint, message);
			afterSend(response);
			return messageToString(response);
		} catch (Exception e) {
			throw new SAAJConsumerException("Erro ao fazer a requisição ao ".concat(endPoint), e);
		}

	}

	/**
	 * <p>Invoca o callback quando a
	 * mensagem já foi enviada.</p>
	 * @param response
	 * @throws IOException
	 * @throws SOAPException
	 */
	private void afterSend(SOAPMessage response) throws IOException, SOAPException {
		logMessage(response);
		if(callback != null){
			callback.afterSend(response);
		}
		
	}

	/**
	 * <p>Invoca o callback quando a mensagem
	 * ainda não foi enviada.</p>
	 * @param message
	 * @param endpoint
	 * @throws IOException
	 * @throws SOAPException
	 */
	private void beforeSend(SOAPMessage message, String endpoint) throws IOException, SOAPException {
		logMessage(message);
		if(callback != null){
			callback.beforeSend(message, endpoint);
		}
		
	}

	/**
	 *  <p>Popula objeto MimeHeaders a partir de coleção de cabeçalhos MIME</p>.
	 * @param headers
	 * @return
	 */
	private MimeHeaders getMimeHeaders(Map<String, String> headers){
		// An empty map gives a message with no extra MIME headers. addHeader appends, so each key
		// from the map is added once.
		MimeHeaders mimeHeaders = new MimeHeaders();
		Set<Map.Entry<String, String>> entrySet = headers.entrySet();
		Iterator<Map.Entry<String, String>> iterator = entrySet.iterator();
		while(iterator.hasNext()){
			Map.Entry<String, String> next = iterator.next();
			mimeHeaders.addHeader(next.getKey(), next.getValue());
		}
		return mimeHeaders;
	}

	/**
	 *  <p>Converte de SOAPConstants.SOAP_1_1_PROTOCOL ou SOAPConstants.SOAP_1_2_PROTOCOL.</p>
	 * @param prot
	 * @return
	 */
	private String getProtocolo(PROTOCOLO prot){
		return prot == PROTOCOLO.SOAP1_1?SOAPConstants.SOAP_1_1_PROTOCOL:SOAPConstants.SOAP_1_2_PROTOCOL;
	}

	/**
	 *  <p>Envia a mensagem por HTTPS utilizando a SSLSocketFactory do certificado digital.</p>.
	 * @param endPoint
	 * @param message
	 * @param sslSocket
	 * @return
	 * @throws UnsupportedOperationException
	 * @throws SOAPException
	 * @throws IOException
	 */
	private SOAPMessage sendMessage(String endPoint, SOAPMessage message, SSLSocketFactory sslSocket) throws UnsupportedOperationException, SOAPException, IOException{
		URL endpoint = new URL(endPoint);
		// The cast only succeeds for https URLs, so the certificate variant rejects plain http
		// endpoints with ClassCastException.
		HttpsURLConnection https = (HttpsURLConnection) endpoint.openConnection();
		// The client socket factory applies to this connection only and leaves the JVM default SSL
		// settings unchanged.
		https.setSSLSocketFactory(sslSocket);
		SoapConnectionsImpl connection = new SoapConnectionsImpl();
		connection.setHttpConnection(https);
		SOAPMessage response = connection.call(message, endpoint);
		addResponseProperties(response);
		connection.close();
		https.disconnect();
		return response;
	}
	
	/**
	 *  <p>Envia a mensagem ao endPoint por uma SOAPConnection padrão, sem certificado digital.</p>
	 * @param endPoint
	 * @param message
	 * @return
	 * @throws UnsupportedOperationException
	 * @throws SOAPException
	 * @throws MalformedURLException
	 */
	private SOAPMessage sendMessage(String endPoint, SOAPMessage message) throws UnsupportedOperationException, SOAPException, MalformedURLException{
		// This uses the JVM default SSL configuration, with no client certificate.
		SOAPConnectionFactory soapConnectionFactory = SOAPConnectionFactory.newInstance();
		SOAPConnection connection = soapConnectionFactory.createConnection();
		URL endpoint = new URL(endPoint);
		SOAPMessage response = connection.call(message, endpoint);
		addResponseProperties(response);
		connection.close();
		return response;
	}

	/**
	 *  <p>Estabelece encoding para o SOAPMessage - resposta do servidor</p>.
	 * @param response
	 * @throws SOAPException
	 */
	private void addResponseProperties(SOAPMessage response) throws SOAPException{
		if(responseEncoding != null){
			// The name comes from SAAJEncoding.toString, for example "ISO-8859-1".
			response.setProperty(SOAPMessage.CHARACTER_SET_ENCODING, responseEncoding.toString());
		}
	}
	
	/**
	 *  <p>Escreve no Log cabeçalhos Mime e conteúdo SOAP do objeto SOAPMessage.</p>
	 * @param message
	 * @throws IOException
	 * @throws SOAPException
	 */
	private void logMessage(SOAPMessage message) throws IOException, SOAPException{
		
		MimeHeaders mimeHeaders = message.getMimeHeaders();
		Iterator<MimeHeader> it = mimeHeaders.getAllHeaders();
		// The text is one "Name: value" line per header, followed by the serialized envelope, for
		// example "Content-Type: text/xml\n<...".
		StringBuffer sbMimeHeader = new StringBuffer();
		while(it.hasNext()){
			MimeHeader mimeHeader = it.next();
			sbMimeHeader.append(mimeHeader.getName());
			sbMimeHeader.append(": ".concat(mimeHeader.getValue()).concat("\n"));
		}
		logger.fine(sbMimeHeader.toString().concat(messageToString(message)));
	}
	
	/**
	 *  <p>.
	 * Convert SOAPMessage to String.
	 * Uses the charset set on the message (CHARACTER_SET_ENCODING), or UTF-8 when none is set</p>.
	 * @param message
	 * @return
	 * @throws IOException
	 * @throws SOAPException
	 */
	private String messageToString(SOAPMessage message) throws IOException,
			SOAPException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		message.writeTo(out);
		Object charset = message.getProperty(SOAPMessage.CHARACTER_SET_ENCODING);
		return new String(out.toByteArray(), charset != null ? charset.toString() : "UTF-8");
	}
}
