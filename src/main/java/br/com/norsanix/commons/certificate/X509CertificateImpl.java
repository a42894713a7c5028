package br.com.norsanix.commons.certificate;

import br.com.norsanix.commons.certificate.exception.CertificateAliasException;
import br.com.norsanix.commons.certificate.exception.CertificateException;
import br.com.norsanix.commons.certificate.exception.CertificateNotFoundException;
import br.com.norsanix.commons.certificate.exception.CertificatePasswordException;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.Key;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.Enumeration;

/**
 * Representa um certificado X509.<br>
 * 
 */
public class X509CertificateImpl implements Certificate{

    private static String TP_CHAVE_JKS = "JKS";
    
    private X509Certificate cert;

    /**
     * Inicializa os dados do endereço do "jks" e sua senha de acesso.
     * 
     * @param filePath, path do arquivo
     * @param alias, alias do certificado
     * @param password, senha de acesso ao chaveiro
     * @throws CertificateException
     */
	public X509CertificateImpl(String filePath, String alias, String password) throws CertificateException {
		// The certificate is loaded once here. Later calls only read the cached X509Certificate.
		cert = getCertificate(filePath, alias, password);
	}

	/**
	 * Obtém a data de inicio de validade.
	 * 
	 * @return Date
	 * @throws CertificateException
	 */
	@Override
	public Date beginValidity() throws CertificateException{
		return cert.getNotBefore();
	}

	/**
	 * Obtém a data de final de validade.
	 * 
	 * @return Date
	 * @throws CertificateException
	 */
	@Override
	public Date endValidity() throws CertificateException{
		return cert.getNotAfter();
	}

	/**
	 * Obtém o certificado.
	 * 
	 * @param pathFile, path do arquivo
	 * @param alias, alias do certificado
	 * @param password, senha de acesso ao chaveiro
	 * @return X509Certificate
	 * @throws CertificateException
	 */
	private X509Certificate getCertificate(String pathFile, String alias, String password) throws CertificateException {
		try {
			KeyStore ks = KeyStore.getInstance(TP_CHAVE_JKS);
			FileInputStream in = new FileInputStream(pathFile);
			// The same password opens the store and, below, the key entry. Any IOException from
			// loading is reported as a password error.
			ks.load(in, password.toCharArray());
			in.close();

			// validar Alias
			Enumeration<String> lAliases = ks.aliases();
			while (lAliases.hasMoreElements()) {
				String tmp = lAliases.nextElement();

				if (tmp.equals(alias)) {
					Key key = ks.getKey(alias, password.toCharArray());

					// Only a private key entry qualifies. Other entries fall through to the alias
					// exception.
					if (key instanceof PrivateKey) {
						// A certificate that is not X.509 fails this cast. The generic catch turns
						// that into CertificateException.
						return (X509Certificate) ks.getCertificate(alias);
					}
				}
			}
		} catch (FileNotFoundException ex) {
			// FileNotFoundException is a subclass of IOException, so this catch must stay above
			// the IOException one.
			throw new CertificateNotFoundException(ex.getMessage(), ex);
		} catch (IOException ex) {
			throw new CertificatePasswordException(ex.getMessage(), ex);
		} catch (Exception ex) {
			throw new CertificateException(ex.getMessage(), ex);
		}

		// Reached when no alias matches, or when the matching entry holds no private key.
		throw new CertificateAliasException("Alias do certificado difere do certificado.");
	}
}
