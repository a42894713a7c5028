package br.com.norsanix.commons.ws.saaj;

import br.com.norsanix.commons.certificate.CertificadoVO;

import java.util.Map;

/**
 *  <p>Interface para consumir web services SOAP via SOAP with Attachments API for Java</p>.
 */
public interface SAAJConsumer {

	/**
	 *  <p>Envia requisição para a URL de end point fornecida.</p>
	 * @param protocolo
	 * @param headers
	 * @param envelopSOAP
	 * @param endPoint
	 * @return
	 * @throws SAAJConsumerException
	 */
	public String enviaRequisicao(
			PROTOCOLO protocolo, 
			Map<String, String> headers, 
			String envelopSOAP, 
			String endPoint) 
	throws SAAJConsumerException;
	
	/**
	 *  <p>Envia requisição para a URL de end point fornecida.</p>
	 * @param protocolo
	 * @param headers
	 * @param envelopSOAP
	 * @param endPoint
	 * @param certificadoVO
	 * @return
	 * @throws SAAJConsumerException
	 */
	public String enviaRequisicao(
			PROTOCOLO protocolo, 
			Map<String, String> headers, 
			String envelopSOAP, 
			String endPoint,
			CertificadoVO certificadoVO) 
	throws SAAJConsumerException;
}
