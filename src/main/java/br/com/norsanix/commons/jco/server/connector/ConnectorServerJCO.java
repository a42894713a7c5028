/*
 * Wraps a JCo server that is set up together with a named client connection pool, and offers a
 * standalone connection test. Loading the class attaches one state listener and the exception and
 * error listeners through JCO; the constructor builds the server through the superclass and then
 * adds the pool, both from the same parameters. The fields keep those parameters for the getters.
 */
package br.com.norsanix.commons.jco.server.connector;

import com.sap.mw.jco.IRepository;
import com.sap.mw.jco.JCO;

public class ConnectorServerJCO extends JCO.Server {

	private String host;
	private String gateway;
	private String idPrograma;

	private IRepository repositorio;

	private Integer nrMaxConexao;
	private String poolName;
	
	private String nrCliente;
	private String password;
	private String lang;
	private String nrPrograma;
	private String user;

	static {
		// These registrations are made once through static JCO methods when the class is loaded,
		// before any instance exists.
		JCO.addServerStateChangedListener(new StateChangeListener());
		JCO.addServerErrorListener(new ServerExceptionListener());
		JCO.addServerExceptionListener(new ServerExceptionListener());
	}
	
	public ConnectorServerJCO(String host, String gateway, String idPrograma,
			IRepository repositorio, Integer nrMaxConexao, String poolName,
			String nrCliente, String password, String lang, String nrPrograma,
			String user) {

		super(host, gateway, idPrograma, repositorio);

		this.host = host;
		this.gateway = gateway;
		this.idPrograma = idPrograma;
		this.repositorio = repositorio;
		this.nrMaxConexao = nrMaxConexao;
		this.poolName = poolName;
		this.nrCliente = nrCliente;
		this.password = password;
		this.lang = lang;
		this.nrPrograma = nrPrograma;
		this.user = user;

		// The host given to the server is also the host used by the pool's connections.
		addClientPool(poolName, nrMaxConexao, nrCliente, user, password, lang,
				host, nrPrograma);

	}

	public void addClientPool(String poolName, Integer nrMaxConexao,
			String nrCliente, String user, String password, String lang,
			String hosting, String nrPrograma) {
		
		JCO.addClientPool(poolName, nrMaxConexao, nrCliente, user,
				password, lang, hosting, nrPrograma);

	}

	/**
	 * Returns true or throws, and never returns false. Only failures from connect are wrapped in
	 * SAPConnectionException with the cause kept; client creation sits before the try.
	 */
	public static Boolean testaConexao(String nrCliente, String user,
			String password, String lang, String host, String nrPrograma) throws SAPConnectionException {

		JCO.Client client = JCO.createClient(nrCliente, user, password,
				lang, host, nrPrograma);

		try {
			
			client.connect();
			
			return true;
			
		} catch (Exception ex) {
			
			throw new SAPConnectionException("Erro ao Conectar ao SAP :" + ex.getMessage(), ex);
		
		} finally {
			// Disconnect runs after success and after failure alike, so the test does not keep the
			// client connected.
			client.disconnect();
		}

	}

	public String getHost() {
		return host;
	}

	/**
	 * Setters only reassign fields; they do not call the superclass or addClientPool again.
	 */
	public void setHost(String host) {
		this.host = host;
	}

	public String getGateway() {
		return gateway;
	}

	public void setGateway(String gateway) {
		this.gateway = gateway;
	}

	public String getIdPrograma() {
		return idPrograma;
	}

	public void setIdPrograma(String idPrograma) {
		this.idPrograma = idPrograma;
	}

	public IRepository getRepositorio() {
		return repositorio;
	}

	public void setRepositorio(IRepository repositorio) {
		this.repositorio = repositorio;
	}

	public Integer getNrMaxConexao() {
		return nrMaxConexao;
	}

	public void setNrMaxConexao(Integer nrMaxConexao) {
		this.nrMaxConexao = nrMaxConexao;
	}

	public String getPoolName() {
		return poolName;
	}

	public void setPoolName(String poolName) {
		this.poolName = poolName;
	}

	public String getNrCliente() {
		return nrCliente;
	}

	public void setNrCliente(String nrCliente) {
		this.nrCliente = nrCliente;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getLang() {
		return lang;
	}

	public void setLang(String lang) {
		this.lang = lang;
	}

	public String getNrPrograma() {
		return nrPrograma;
	}

	public void setNrPrograma(String nrPrograma) {
		this.nrPrograma = nrPrograma;
	}

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

}
