package br.com.norsanix.commons.ws.saaj;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.xml.soap.MessageFactory;
import javax.xml.soap.MimeHeader;
import javax.xml.soap.MimeHeaders;
import javax.xml.soap.SOAPConnection;
import javax.xml.soap.SOAPConstants;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPMessage;

import org.apache.commons.io.IOUtils;

/**
 *  <p>SOAPConnection que envia a mensagem pela HttpsURLConnection informada,
 *  já configurada com a SSLSocketFactory do certificado digital.</p>
 */
public class SoapConnectionsImpl extends SOAPConnection {

	private HttpsURLConnection httpConnection;

	private boolean closed;

	public void setHttpConnection(HttpsURLConnection httpConnection) {
		this.httpConnection = httpConnection;
	}

	/**
	 *  <p>Envia a mensagem por POST, com os cabeçalhos MIME dela, e monta a resposta.
	 *  O endpoint é o da conexão informada.</p>
	 */
	@Override
	public SOAPMessage call(SOAPMessage request, Object endpoint) throws SOAPException {
		if (closed) {
			throw new SOAPException("Conexão fechada");
		}
		try {
			if (request.saveRequired()) {
				request.saveChanges();
			}
			httpConnection.setRequestMethod("POST");
			httpConnection.setDoOutput(true);
			Iterator<MimeHeader> it = request.getMimeHeaders().getAllHeaders();
			while (it.hasNext()) {
				MimeHeader header = it.next();
				httpConnection.setRequestProperty(header.getName(), header.getValue());
			}
			OutputStream out = httpConnection.getOutputStream();
			request.writeTo(out);
			out.close();

			// Um SOAP Fault volta com HTTP 500 e vem pelo error stream.
			InputStream in = httpConnection.getResponseCode() == HttpURLConnection.HTTP_INTERNAL_ERROR
					? httpConnection.getErrorStream() : httpConnection.getInputStream();
			MimeHeaders headers = new MimeHeaders();
			for (Map.Entry<String, List<String>> entry : httpConnection.getHeaderFields().entrySet()) {
				if (entry.getKey() != null) {
					for (String value : entry.getValue()) {
						headers.addHeader(entry.getKey(), value);
					}
				}
			}
			String contentType = httpConnection.getContentType();
			String protocolo = contentType != null && contentType.contains("application/soap+xml")
					? SOAPConstants.SOAP_1_2_PROTOCOL : SOAPConstants.SOAP_1_1_PROTOCOL;
			// Lida por inteiro, pois a conexão é desfeita antes de a resposta ser lida.
			byte[] body = IOUtils.toByteArray(in);
			in.close();
			return MessageFactory.newInstance(protocolo).createMessage(headers, new ByteArrayInputStream(body));
		} catch (IOException e) {
			throw new SOAPException("Erro ao enviar a mensagem SOAP", e);
		}
	}

	@Override
	public void close() throws SOAPException {
		closed = true;
	}
}
