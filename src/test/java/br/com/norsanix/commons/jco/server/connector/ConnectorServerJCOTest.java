/*
 * Checks ConnectorServerJCO against local TCP ports. The first test registers two client pools,
 * then starts and stops the server while capturing what it prints on each state change. The second
 * test checks that testaConexao reaches the port 3300 plus the system number, and that once the
 * port is closed it throws SAPConnectionException.
 */
package br.com.norsanix.commons.jco.server.connector;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.ServerSocket;

import org.junit.Assert;
import org.junit.Test;

import com.sap.mw.jco.JCO;

/**
 * Pelo stand-in do JCo 2 em stubs/: gateway e sistema SAP são portas TCP locais.
 */
public class ConnectorServerJCOTest {

	@Test
	public void registraOPoolEImprimeAsTransicoesDeEstado() throws Exception {
		// Port 0 binds any free port, which serves as the gateway service.
		ServerSocket gateway = new ServerSocket(0);
		// System.out is saved so it can be restored after being swapped to capture output.
		PrintStream saida = System.out;
		ByteArrayOutputStream impresso = new ByteArrayOutputStream();
		try {
			ConnectorServerJCO servidor = new ConnectorServerJCO("localhost", String.valueOf(gateway.getLocalPort()), "NORSANIX",
					null, 5, "POOL_NORSANIX", "100", "senha", "PT", "00", "usuario");
			// Pools are registered globally in JCO by name, so they can be read back through
			// JCO.getClientPool.
			servidor.addClientPool("POOL_MDFE", 3, "300", "usuario", "senha", "PT", "localhost", "00");
			Assert.assertEquals("100", JCO.getClientPool("POOL_NORSANIX").getProperty("client"));
			Assert.assertEquals("300", JCO.getClientPool("POOL_MDFE").getProperty("client"));

			// Capture begins after pool setup, so only the state transitions are compared below.
			System.setOut(new PrintStream(impresso, true));
			servidor.start();
			servidor.stop();
		} finally {
			System.setOut(saida);
			gateway.close();
		}
		// Exactly two lines: the start transition, then the stop transition.
		Assert.assertEquals("Alterando status do servidor... De: [ STOPPED ] para [ STARTED  LISTENING ]" + System.lineSeparator()
				+ "Alterando status do servidor... De: [ STARTED  LISTENING ] para [ STOPPED ]" + System.lineSeparator(), impresso.toString());
	}

	@Test
	public void testaConexaoNaPorta3300MaisONumeroDoSistema() throws Exception {
		ServerSocket sap = null;
		int sistema = 0;
		// The loop also increments after a successful bind, so the system number that worked is
		// sistema - 1; with 3300 busy and 3301 free, sistema ends at 2 and nrSistema is "01".
		for (; sap == null && sistema < 100; sistema++) {
			try {
				sap = new ServerSocket(3300 + sistema);
			} catch (IOException ocupada) {
				// tenta o próximo número de sistema
			}
		}
		// The system number is padded to two digits.
		String nrSistema = String.format("%02d", sistema - 1);
		Assert.assertTrue(ConnectorServerJCO.testaConexao("100", "usuario", "senha", "PT", "localhost", nrSistema));
		// Closing the port makes the second attempt fail with a refused connection.
		sap.close();
		try {
			ConnectorServerJCO.testaConexao("100", "usuario", "senha", "PT", "localhost", nrSistema);
			Assert.fail();
		} catch (SAPConnectionException e) {
			Assert.assertTrue(e.getMessage().startsWith("Erro ao Conectar ao SAP :"));
		}
	}
}
