package br.com.norsanix.commons.jco3.server.connector;

import com.sap.conn.jco.JCoException;
import com.sap.conn.jco.server.JCoServer;
import com.sap.conn.jco.server.JCoServerFactory;

/**
 * Classe usada para fazer a conexão do Actual com o SAP
 */
public  class ConnectorJCO3Server {


	/**
	 * Obtém o servidor JCO pelo nome; lança RuntimeException se não for possível criá-lo.
	 */
	public static JCoServer getServer(String jcoServerName)  {
		JCoServer server = null;
		try {
			// Wraps the checked JCoException in a RuntimeException so callers need no throws
			// clause; the original exception is kept as the cause.
			server = JCoServerFactory.getServer(jcoServerName);
	             
		} catch (JCoException ex) {
			throw new RuntimeException("N\u008bo foi possivel criar o servidor " + jcoServerName +  ", motivo: "+ex.getMessage() , ex);
		}
		return server;
	}
	
	

}
