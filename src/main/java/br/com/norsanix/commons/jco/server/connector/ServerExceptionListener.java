/*
 * Prints server exceptions as a header with a stack trace, and server errors as their message
 * only; printStackTrace writes to standard error.
 */
package br.com.norsanix.commons.jco.server.connector;

import com.sap.mw.jco.JCO;

public class ServerExceptionListener implements 
		JCO.ServerExceptionListener, JCO.ServerErrorListener{
	
	public void serverExceptionOccurred(JCO.Server server, Exception ex) {
		System.out.println("Exceção: ");
		ex.printStackTrace();
	}

	public void serverErrorOccurred(JCO.Server server, Error error) {
		System.out.println("Erro: " + error.getMessage());
	}

}
