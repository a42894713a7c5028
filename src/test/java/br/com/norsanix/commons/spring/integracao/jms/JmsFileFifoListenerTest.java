/*
 * Runs JmsFileFifoListener as a JMS MessageListener on an in-memory ActiveMQ queue. A text message
 * and then an ObjectMessage with a File are sent. Only the File must reach the IntegracaoService
 * stub, which collects items in a blocking queue polled by the test thread.
 */
package br.com.norsanix.commons.spring.integracao.jms;

import br.com.norsanix.commons.spring.integracao.service.IntegracaoService;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.jms.Connection;
import javax.jms.MessageConsumer;
import javax.jms.MessageProducer;
import javax.jms.Queue;
import javax.jms.Session;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.junit.Assert;
import org.junit.Test;

public class JmsFileFifoListenerTest {

	@Test
	public void arquivoDaMensagemChegaAoServico() throws Exception {
		// The consumer delivers on a broker thread, so the stub hands items over through a
		// blocking queue.
		final BlockingQueue<File> recebidos = new LinkedBlockingQueue<File>();
		JmsFileFifoListener listener = new JmsFileFifoListener();
		listener.setIntegracaoService(new IntegracaoService<File>() {
			public void process(File item) {
				recebidos.add(item);
			}
		});

		ActiveMQConnectionFactory factory = new ActiveMQConnectionFactory("vm://teste?broker.persistent=false&broker.useJmx=false");
		// ActiveMQ refuses to deserialize ObjectMessage payloads from packages that are not
		// trusted, so java.io must be allowed for the File to arrive.
		factory.setTrustedPackages(Arrays.asList("java.io"));
		Connection conexao = factory.createConnection();
		try {
			conexao.start();
			Session sessao = conexao.createSession(false, Session.AUTO_ACKNOWLEDGE);
			Queue fila = sessao.createQueue("arquivos");
			MessageConsumer consumer = sessao.createConsumer(fila);
			// The listener is attached before anything is sent, so no message is consumed without
			// it.
			consumer.setMessageListener(listener);
			MessageProducer producer = sessao.createProducer(fila);

			// uma mensagem de outro tipo só é registrada no log
			producer.send(sessao.createTextMessage("nao e arquivo"));
			producer.send(sessao.createObjectMessage(new File("entrada/nota.xml")));

			// File uses path equality, so the deserialized copy compares equal to a new File with
			// the same path.
			Assert.assertEquals(new File("entrada/nota.xml"), recebidos.poll(10, TimeUnit.SECONDS));
			// The earlier text message went to the same queue and produced nothing, so the queue
			// is empty once the File has been taken.
			Assert.assertTrue(recebidos.isEmpty());
		} finally {
			conexao.close();
		}
	}
}
