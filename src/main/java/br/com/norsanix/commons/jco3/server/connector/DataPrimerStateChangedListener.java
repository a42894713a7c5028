/*
 * Implements JCo's server state listener so that each state transition of a JCo server is written
 * to the log4j log at info level. Each entry names the old state, the new state and the server's
 * program ID.
 */
package br.com.norsanix.commons.jco3.server.connector;

import com.sap.conn.jco.server.JCoServer;
import com.sap.conn.jco.server.JCoServerState;
import com.sap.conn.jco.server.JCoServerStateChangedListener;

import org.apache.log4j.Logger;

/**
 *  Classe Lisener que ouve as mudanças de estados do servidor
 *
 */
public class DataPrimerStateChangedListener implements JCoServerStateChangedListener {
	public static Logger logger = Logger.getLogger(DataPrimerStateChangedListener.class);
	
	public void serverStateChangeOccurred(JCoServer server, JCoServerState oldState, JCoServerState newState) {
		
		logger.info("O status do servidor mudou de " + oldState.toString() + " para " + newState.toString() + " cujo program id \u008e " + server.getProgramID());
	
	}
}
