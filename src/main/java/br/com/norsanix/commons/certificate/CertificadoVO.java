package br.com.norsanix.commons.certificate;

/**
 * Dados de acesso a um certificado em keystore JKS: caminho do arquivo, alias e senha.
 */
public class CertificadoVO {

	private String path;
	private String alias;
	private String password;

	public CertificadoVO() {
		super();
	}

	public CertificadoVO(String path, String alias, String password) {
		super();
		this.path = path;
		this.alias = alias;
		this.password = password;
	}

	public String getPath() {
		return path;
	}
	public void setPath(String path) {
		this.path = path;
	}
	public String getAlias() {
		return alias;
	}
	public void setAlias(String alias) {
		this.alias = alias;
	}
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
}
