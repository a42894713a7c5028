/*
 * Stand-in for SAP JCo 3 (com.sap.conn.jco), SAP's own library that no registry serves.
 * Written from the callers in br.com.norsanix.commons.jco3 only; it is left out of the packaged jar.
 */
package com.sap.conn.jco.server;

import com.sap.conn.jco.JCoException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;

public class JCoServerFactory {

	/** The server described by &lt;name&gt;.jcoServer in the working directory. */
	public static JCoServer getServer(String serverName) throws JCoException {
		File file = new File(serverName + ".jcoServer");
		Properties properties = new Properties();
		try (InputStream in = new FileInputStream(file)) {
			properties.load(in);
		} catch (IOException e) {
			throw new JCoException("Server " + serverName + " is not configured: " + file.getAbsolutePath(), e);
		}
		return new Server(properties.getProperty("jco.server.gwhost"),
				properties.getProperty("jco.server.gwserv"), properties.getProperty("jco.server.progid"));
	}

	/** Registers at the gateway by opening a TCP connection to it; speaks no SAP protocol. */
	private static class Server implements JCoServer {
		private final String gwhost;
		private final String gwserv;
		private final String progid;
		private final List<JCoServerStateChangedListener> stateListeners = new CopyOnWriteArrayList<JCoServerStateChangedListener>();
		private final List<JCoServerErrorListener> errorListeners = new CopyOnWriteArrayList<JCoServerErrorListener>();
		private final List<JCoServerExceptionListener> exceptionListeners = new CopyOnWriteArrayList<JCoServerExceptionListener>();
		private Socket gateway;
		private JCoServerState state = JCoServerState.STOPPED;

		Server(String gwhost, String gwserv, String progid) {
			this.gwhost = gwhost;
			this.gwserv = gwserv;
			this.progid = progid;
		}

		public String getProgramID() {
			return progid;
		}

		public void start() {
			try {
				// Here sapgwNN becomes port 3300 + NN by arithmetic (sapgw00 gives 3300, sapgw12
				// gives 3312), and any other name must be a number, whereas JCo resolves a service
				// name through the system's services file.
				int port = gwserv.startsWith("sapgw") ? 3300 + Integer.parseInt(gwserv.substring(5)) : Integer.parseInt(gwserv);
				gateway = new Socket(gwhost, port);
				// The stub goes straight to STARTED once a TCP connection opens; JCo's own server
				// also passes through further states such as ALIVE once registered at the gateway.
				setState(JCoServerState.STARTED);
			} catch (Exception e) {
				for (JCoServerExceptionListener listener : exceptionListeners) {
					listener.serverExceptionOccurred(this, null, null, e);
				}
			}
		}

		public void stop() {
			if (gateway != null) {
				try {
					gateway.close();
				} catch (IOException e) {
					// already gone
				}
				gateway = null;
			}
			setState(JCoServerState.STOPPED);
		}

		private void setState(JCoServerState newState) {
			JCoServerState oldState = state;
			state = newState;
			if (oldState != newState) {
				for (JCoServerStateChangedListener listener : stateListeners) {
					listener.serverStateChangeOccurred(this, oldState, newState);
				}
			}
		}

		public void addServerStateChangedListener(JCoServerStateChangedListener listener) {
			stateListeners.add(listener);
		}

		public void addServerErrorListener(JCoServerErrorListener listener) {
			errorListeners.add(listener);
		}

		public void addServerExceptionListener(JCoServerExceptionListener listener) {
			exceptionListeners.add(listener);
		}
	}
}
