/*
 * Stand-in for SAP JCo 3 (com.sap.conn.jco), SAP's own library that no registry serves.
 * Written from the callers in br.com.norsanix.commons.jco3 only; it is left out of the packaged jar.
 */
package com.sap.conn.jco.server;

public interface JCoServerStateChangedListener {
	void serverStateChangeOccurred(JCoServer server, JCoServerState oldState, JCoServerState newState);
}
