/*
 * Makes the SSL handshake present a single client certificate from a given keystore. JSSE calls
 * chooseClientAlias, which always returns the fixed alias, and then asks for that alias's
 * certificate chain and private key, which are read from the keystore. Server-side alias selection
 * is passed on to the parent manager.
 */
package br.com.norsanix.commons.net;

import java.net.Socket;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.Principal;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509KeyManager;

public class OwnKeyManager implements X509KeyManager{
	private final X509KeyManager mManager;
	private final KeyStore mKeyStore;
	private final String mKeyAlias;
	private final String mKeyPassword;

	public OwnKeyManager(X509KeyManager parent, KeyStore keystore, String keyAlias, String keyPassword){
		this.mManager = parent;
		this.mKeyStore = keystore;
		this.mKeyAlias = keyAlias;
		this.mKeyPassword = keyPassword;
	}
	public String[] getClientAliases(String keyType, Principal[] issuers) {
		// Offers only the fixed alias, whatever key type or issuers the server asks for.
		return new String[]{mKeyAlias};
	}
	public String[] getServerAliases(String keyType, Principal[] issuers) {
		return mManager.getServerAliases(keyType, issuers);
	}
	public X509Certificate[] getCertificateChain(String alias) {
		// A different alias is only logged and the lookup still goes ahead with it.
		assertAlias(alias);
		Certificate[] chain = null;
		try {
			chain = mKeyStore.getCertificateChain(alias);
		} catch (KeyStoreException kse) {
			kse.printStackTrace();
		}catch (Exception kse) {
			kse.printStackTrace();
		}
		X509Certificate[] certChain = new X509Certificate[chain.length];
		// Each keystore certificate is cast to X509Certificate, so a certificate of another type
		// throws ClassCastException here.
		for (int i = 0; i < chain.length; i++)certChain[i] = (X509Certificate) chain[i];

		return certChain;
	}
	public PrivateKey getPrivateKey(String alias) {
		assertAlias(alias);
		try {
			// Uses the stored key password. If the key cannot be recovered, the error is printed
			// and null is returned.
			return (PrivateKey) mKeyStore.getKey(alias, mKeyPassword.toCharArray());
		} catch (GeneralSecurityException gse) {
			gse.printStackTrace();
		}
		return null;
	}
	public String chooseClientAlias(String[] keyType, Principal[] issuers, Socket socket) {
		return mKeyAlias;
	}
	public String chooseServerAlias(String keyType, Principal[] issuers, Socket socket) {
		return mManager.chooseServerAlias(keyType, issuers, socket);
	}
	private void assertAlias(String alias) {
		// Throws NullPointerException when alias is null.
		if (!alias.equals(mKeyAlias))
			System.out.println("Unexpected alias <" + alias + ">");
	}

}
