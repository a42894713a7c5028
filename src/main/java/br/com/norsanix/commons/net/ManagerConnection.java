/*
 * Builds SSL contexts that present a client certificate loaded from a JKS keystore file, and sets
 * JVM-wide proxy credentials. configureHttpsConnection reads its settings from Properties and
 * installs the resulting factory as the process-wide default for HttpsURLConnection.
 * getSSLSocketFactory reads them from a CertificadoVO and only returns the factory, leaving global
 * state as it was. Both load the keystore with getKeyStoreFromJKS, wrap it in an OwnKeyManager
 * fixed to one alias and wrap any failure in SSLConnectionException.
 */
package br.com.norsanix.commons.net;

import br.com.norsanix.commons.certificate.CertificadoVO;

import java.io.FileInputStream;
import java.io.IOException;
import java.net.Authenticator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.util.Properties;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public class ManagerConnection {
	
	/**
	 * Keys that configureHttpsConnection looks up in its Properties argument.
	 */
	public static final  String PROP_PATH_CHAVE 	= "PATH_CHAVE";
	public static final String PROP_SENHA_CERT	 	= "SENHA_CERT";
	public static final  String PROP_ALIAS_CERT 	= "ALIAS_CERT";
	public static final  String PROP_TP_TO_CX_SSL	= "PROP_TP_TO_CX_SSL";
	
	private static final String KEYSTORE_JKS 		= "JKS";
	
	
	
	/**
	 * Configura autenticação do proxy
	 * @param user
	 * @param pwd
	 */
	public static void configureProxyAuthentication(String user, String pwd){
		// Replaces the default java.net.Authenticator for the whole JVM, so it affects every
		// connection that asks for credentials from then on.
		Authenticator.setDefault(new ProxyAuthenticator(user, pwd));
	}


	public static void configureHttpsConnection(Properties properties) throws SSLConnectionException {
		try	{

			String aliasCertificado = properties.getProperty(PROP_ALIAS_CERT);
			String senhaCert 		= properties.getProperty(PROP_SENHA_CERT);
			String pathChave  		= properties.getProperty(PROP_PATH_CHAVE);
			// A missing or non-numeric timeout makes parseInt throw, and the catch below wraps
			// that in SSLConnectionException before any keystore is opened.
			Integer tempoTimeout	= Integer.parseInt(properties.getProperty(PROP_TP_TO_CX_SSL));
			
			KeyStore keyStore = getKeyStoreFromJKS(pathChave, senhaCert);

            // The keystore password is also used as the password of the private key. Passing no
            // parent means only the client-side methods of the manager are used.
            OwnKeyManager manager = new OwnKeyManager(null, keyStore, aliasCertificado, senhaCert);
            KeyManager [] keyManagers = new KeyManager [] { manager };
			// Inicializando o contexto SSL com os gerenciadores de confiança padrão da plataforma
			SSLContext sc = SSLContext.getInstance("SSL");
			// The session timeout is given in seconds and applies to client sessions cached by
			// this context.
			sc.getClientSessionContext().setSessionTimeout(tempoTimeout);
			sc.init( keyManagers, null, new SecureRandom());
			// Applies only to HttpsURLConnection objects created after this call. Connections that
			// already exist keep their old factory.
			HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
			
		}catch(Exception e){
			throw new SSLConnectionException(e);
		}
	}
	
	
	public static SSLSocketFactory getSSLSocketFactory(CertificadoVO certificado) throws SSLConnectionException {
		SSLContext sc = null;
		try {
			
			String aliasCertificado = certificado.getAlias();
			String senhaCert 		= certificado.getPassword();
			String pathChave  		= certificado.getPath();
			
			KeyStore keyStore = getKeyStoreFromJKS(pathChave, senhaCert);
			
			OwnKeyManager manager = new OwnKeyManager(null, keyStore, aliasCertificado, senhaCert);
	        KeyManager [] keyManagers = new KeyManager [] { manager };
				// Inicializando o contexto SSL com os gerenciadores de confiança padrão da plataforma
			sc = SSLContext.getInstance("SSL");
			sc.init( keyManagers, null, new SecureRandom());

		} catch (Exception e) {
			throw new SSLConnectionException(e);
		}
		
		// sc is not null here, because any failure in the try block has already been thrown.
		return sc.getSocketFactory();

	}


	private static KeyStore getKeyStoreFromJKS(String path, String pwd) throws NoSuchAlgorithmException, CertificateException, IOException, KeyStoreException, NoSuchProviderException {
		KeyStore keyStore = KeyStore.getInstance(KEYSTORE_JKS);
		FileInputStream inputStream = new FileInputStream(path);
		// The password must be non-null, because toCharArray is called on it before loading.
		keyStore.load(inputStream, pwd.toCharArray());
		inputStream.close();
		return keyStore;
	}

	

}
