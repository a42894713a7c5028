/*
 * Builds a JCoServer from a configuration file named after the server, in the working directory,
 * pointing at a local gateway port. The test sends the log4j output of both listeners to one
 * writer. A start while the gateway listens must log the state change, and a start after the
 * gateway closes must log an error. A name with no configuration file must throw.
 */
package br.com.norsanix.commons.jco3.server.connector;

import java.io.File;
import java.io.StringWriter;
import java.net.ServerSocket;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.junit.Assert;
import org.junit.Test;

import com.sap.conn.jco.server.JCoServer;

/**
 * Pelo stand-in do JCo 3 em stubs/: o gateway é uma porta TCP local.
 */
public class ConnectorJCO3ServerTest {

	@Test
	public void servidorPeloNomeComListenersDeEstadoEErro() throws Exception {
		// Port 0 binds a free port to act as the gateway.
		ServerSocket gateway = new ServerSocket(0);
		// getServer finds the configuration by server name, so the file name must be the name plus
		// ".jcoServer".
		File configuracao = new File("NORSANIX_TESTE.jcoServer");
		FileUtils.writeStringToFile(configuracao, "jco.server.gwhost=localhost\njco.server.gwserv=" + gateway.getLocalPort()
				+ "\njco.server.progid=NORSANIX_PROG\n", "UTF-8");
		StringWriter log = new StringWriter();
		// One appender on both listener loggers gathers all their output in a single StringWriter.
		WriterAppender appender = new WriterAppender(new SimpleLayout(), log);
		DataPrimerStateChangedListener.logger.addAppender(appender);
		DataPrimerThrowableListener.logger.addAppender(appender);
		try {
			JCoServer servidor = ConnectorJCO3Server.getServer("NORSANIX_TESTE");
			// The program id comes from the jco.server.progid property in the file.
			Assert.assertEquals("NORSANIX_PROG", servidor.getProgramID());
			servidor.addServerStateChangedListener(new DataPrimerStateChangedListener());
			DataPrimerThrowableListener erros = new DataPrimerThrowableListener();
			servidor.addServerErrorListener(erros);
			servidor.addServerExceptionListener(erros);

			servidor.start();
			// The state listener must log the STOPPED to STARTED transition together with the
			// program id.
			Assert.assertTrue(log.toString(), log.toString().contains("mudou de STOPPED para STARTED cujo program id \u008e NORSANIX_PROG"));
			servidor.stop();
			// With the gateway closed, the next start cannot connect, which triggers the error
			// listener.
			gateway.close();
			servidor.start();
			Assert.assertTrue(log.toString(), log.toString().contains("ERROR - >>> Um erro ocorreu em NORSANIX_PROG, conexao null"));
		} finally {
			// Appenders are removed and the file deleted in finally, so a failure does not leak
			// them into other tests.
			DataPrimerStateChangedListener.logger.removeAppender(appender);
			DataPrimerThrowableListener.logger.removeAppender(appender);
			configuracao.delete();
		}
	}

	@Test
	public void nomeSemConfiguracaoLancaRuntimeException() {
		try {
			ConnectorJCO3Server.getServer("NORSANIX_INEXISTENTE");
			Assert.fail();
		} catch (RuntimeException e) {
			// The message must carry the missing server name.
			Assert.assertTrue(e.getMessage().contains("NORSANIX_INEXISTENTE"));
		}
	}
}
