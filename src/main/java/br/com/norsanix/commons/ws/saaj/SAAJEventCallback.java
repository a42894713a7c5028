package br.com.norsanix.commons.ws.saaj;

import javax.xml.soap.SOAPMessage;

/**
 *  <p>Callback para executar algo antes e depois de
 *  que a mensagem seja enviada pelo SAAJConsumer.</p>
 */
public interface SAAJEventCallback {

	/**
	 *  <p>Executa algo antes de enviar a mensagem ao serviço</p>.
	 * @param message
	 * @param endpoint
	 */
	public void beforeSend(SOAPMessage message, String endpoint);
	
	
	/**
	 *  <p>Executa algo depois que a mensagem é enviada a um serviço</p>.
	 * @param response
	 */
	public void afterSend(SOAPMessage response);
	
}
