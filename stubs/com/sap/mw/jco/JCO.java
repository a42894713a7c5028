/*
 * Stand-in for SAP JCo 2 (com.sap.mw.jco), SAP's own library that no registry serves.
 * Written from the callers in br.com.norsanix.commons.jco only; it is left out of the packaged jar.
 * Servers and clients open plain TCP connections to the gateway or host and speak no SAP protocol.
 */
package com.sap.mw.jco;

import java.io.IOException;
import java.net.Socket;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class JCO {

	public static final int STATE_STOPPED = 1;
	public static final int STATE_STARTED = 2;
	public static final int STATE_LISTENING = 8;

	private static final List<ServerStateChangedListener> stateListeners = new CopyOnWriteArrayList<ServerStateChangedListener>();
	private static final List<ServerErrorListener> errorListeners = new CopyOnWriteArrayList<ServerErrorListener>();
	private static final List<ServerExceptionListener> exceptionListeners = new CopyOnWriteArrayList<ServerExceptionListener>();
	private static final Map<String, Properties> clientPools = new ConcurrentHashMap<String, Properties>();

	public interface ServerStateChangedListener {
		void serverStateChangeOccurred(Server server, int oldState, int newState);
	}

	public interface ServerErrorListener {
		void serverErrorOccurred(Server server, Error error);
	}

	public interface ServerExceptionListener {
		void serverExceptionOccurred(Server server, Exception ex);
	}

	public static void addServerStateChangedListener(ServerStateChangedListener listener) {
		stateListeners.add(listener);
	}

	public static void addServerErrorListener(ServerErrorListener listener) {
		errorListeners.add(listener);
	}

	public static void addServerExceptionListener(ServerExceptionListener listener) {
		exceptionListeners.add(listener);
	}

	/** Keeps the pool's settings under its name; no connection is opened. */
	public static void addClientPool(String name, int maxConnections, String client, String user,
			String passwd, String lang, String ashost, String sysnr) {
		Properties settings = new Properties();
		settings.setProperty("maxConnections", String.valueOf(maxConnections));
		settings.setProperty("client", client);
		settings.setProperty("user", user);
		settings.setProperty("passwd", passwd);
		settings.setProperty("lang", lang);
		settings.setProperty("ashost", ashost);
		settings.setProperty("sysnr", sysnr);
		clientPools.put(name, settings);
	}

	/** The settings kept under the pool's name, or null. */
	public static Properties getClientPool(String name) {
		return clientPools.get(name);
	}

	public static Client createClient(String client, String user, String passwd, String lang,
			String ashost, String sysnr) {
		return new Client(ashost, 3300 + Integer.parseInt(sysnr));
	}

	/** Port of a gateway service: a number, or sapgwNN for 3300 + NN. */
	static int port(String service) {
		return service.startsWith("sapgw") ? 3300 + Integer.parseInt(service.substring(5)) : Integer.parseInt(service);
	}

	public static class Client {
		private final String host;
		private final int port;
		private Socket socket;

		Client(String host, int port) {
			this.host = host;
			this.port = port;
		}

		/** Opens a TCP connection to the host; throws when nothing listens. */
		public void connect() {
			try {
				socket = new Socket(host, port);
			} catch (IOException e) {
				throw new RuntimeException("Nothing listens on " + host + ":" + port, e);
			}
		}

		public void disconnect() {
			if (socket != null) {
				try {
					socket.close();
				} catch (IOException e) {
					// already gone
				}
				socket = null;
			}
		}
	}

	public static class Server {
		private final String gwhost;
		private final String gwserv;
		private Socket gateway;
		private int state = STATE_STOPPED;

		public Server(String gwhost, String gwserv, String progid, IRepository repository) {
			this.gwhost = gwhost;
			this.gwserv = gwserv;
		}

		/** Registers at the gateway by opening a TCP connection to it. */
		public void start() {
			try {
				gateway = new Socket(gwhost, port(gwserv));
				setState(STATE_STARTED | STATE_LISTENING);
			} catch (Exception e) {
				for (ServerExceptionListener listener : exceptionListeners) {
					listener.serverExceptionOccurred(this, e);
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
			setState(STATE_STOPPED);
		}

		private void setState(int newState) {
			int oldState = state;
			state = newState;
			if (oldState != newState) {
				for (ServerStateChangedListener listener : stateListeners) {
					listener.serverStateChangeOccurred(this, oldState, newState);
				}
			}
		}
	}
}
