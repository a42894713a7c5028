/*
 * Stand-in for SAP JCo 3 (com.sap.conn.jco), SAP's own library that no registry serves.
 * Written from the callers in br.com.norsanix.commons.jco3 only; it is left out of the packaged jar.
 */
package com.sap.conn.jco.server;

public interface JCoServer {

	String getProgramID();

	void start();

	void stop();

	void addServerStateChangedListener(JCoServerStateChangedListener listener);

	void addServerErrorListener(JCoServerErrorListener listener);

	void addServerExceptionListener(JCoServerExceptionListener listener);
}
