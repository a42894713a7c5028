/*
 * Receives both the Errors and the Exceptions raised inside a JCo server and reports them the same
 * way. Each writes a log4j error line naming the server's program ID and the connection ID, then
 * prints the throwable's stack trace.
 */
package br.com.norsanix.commons.jco3.server.connector;

import com.sap.conn.jco.server.JCoServer;
import com.sap.conn.jco.server.JCoServerContextInfo;
import com.sap.conn.jco.server.JCoServerErrorListener;
import com.sap.conn.jco.server.JCoServerExceptionListener;

import org.apache.log4j.Logger;

/**
 * 
 * Classe Liste de Erros do Server 
 *
 */
public class DataPrimerThrowableListener implements JCoServerErrorListener, JCoServerExceptionListener {
	public static Logger logger = Logger.getLogger(DataPrimerThrowableListener.class);
	
	
	public void serverErrorOccurred(JCoServer jcoServer, String connectionId, JCoServerContextInfo serverCtx, Error error) {
		logger.error(">>> Um erro ocorreu em " + jcoServer.getProgramID() + ", conexao " + connectionId);
		// printStackTrace writes to standard error, so the trace does not pass through the log4j
		// logger; only the line above does.
		error.printStackTrace();
	}
	
	public void serverExceptionOccurred(JCoServer jcoServer, String connectionId, JCoServerContextInfo serverCtx, Exception error) {
		logger.error(">>> Um erro ocorreu em " + jcoServer.getProgramID() + ", conexao " + connectionId);
		error.printStackTrace();
	}
}
