/*
 * Takes files from a JMS destination. onMessage reads the payload of an ObjectMessage, casts it to
 * File and passes it to execute, and execute hands it to the injected IntegracaoService<File>.
 * execute can also be called directly through the Listener contract. Every failure is caught and
 * logged, so onMessage never throws back to the JMS container.
 */
package br.com.norsanix.commons.spring.integracao.jms;

import br.com.norsanix.commons.spring.integracao.Listener;
import br.com.norsanix.commons.spring.integracao.service.IntegracaoService;
import br.com.norsanix.commons.spring.integracao.service.ServiceException;

import java.io.File;

import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.ObjectMessage;

import org.apache.log4j.Logger;

public class JmsFileFifoListener implements MessageListener, Listener<File>  {
	
	private Logger logger = Logger.getLogger(this.getClass().getName());
	
	private IntegracaoService<File> integracaoService;

	/* (non-Javadoc)
	 * @see javax.jms.MessageListener#onMessage(javax.jms.Message)
	 */
	public void onMessage(Message msg) {
		try {
			if (msg instanceof ObjectMessage) {
				ObjectMessage message = (ObjectMessage) msg;
				// A payload that is not a File raises ClassCastException, and a failing getObject
				// raises JMSException. The catch below logs both.
				execute((File) message.getObject());
			} else {
				logger.warn("Mensagem desconhecida" + msg);
			}
		} catch (Exception e) {
			logger.error("Erro desconhecido, favor entrar em contato com o administrador", e);
		}
		
	}

	/* (non-Javadoc)
	 * @see br.com.norsanix.commons.spring.integracao.Listener#execute(java.lang.Object)
	 */
	@Override
	public void execute(File file) {
		try {
			logger.info("Arquivo do JMS: " + file.getAbsolutePath());
			// Throws NullPointerException when integracaoService was never set. If the call came
			// through onMessage, that exception is logged by the catch there.
			this.integracaoService.process(file);
		} catch (ServiceException e) {
			logger.error("Erro ao processar o arquivo " + file.getName(), e);
		}
	}

	/**
	 * @return the integracaoService
	 */
	public IntegracaoService<File> getIntegracaoService() {
		return integracaoService;
	}

	/**
	 * @param integracaoService the integracaoService to set
	 */
	public void setIntegracaoService(
			IntegracaoService<File> integracaoService) {
		this.integracaoService = integracaoService;
	}

}
