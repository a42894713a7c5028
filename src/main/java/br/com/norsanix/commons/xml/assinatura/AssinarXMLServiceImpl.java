/*
 * Signs an XML string with a key from a JKS keystore. The keystore is loaded and the private key
 * entry is resolved before the XML is parsed, so a wrong file, password or alias fails before any
 * parsing. The namespace-aware DOM is then searched for the element to sign, and the signature
 * context is positioned from it. The XMLSignatureFactory builds the Reference, SignedInfo and
 * KeyInfo, and the signature is written into that same DOM. The mutated DOM is serialized back by
 * transformarDocumentToString. The only state shared between calls is the two constants.
 */
package br.com.norsanix.commons.xml.assinatura;

import java.io.FileInputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import javax.xml.crypto.dsig.CanonicalizationMethod;
import javax.xml.crypto.dsig.DigestMethod;
import javax.xml.crypto.dsig.Reference;
import javax.xml.crypto.dsig.SignatureMethod;
import javax.xml.crypto.dsig.SignedInfo;
import javax.xml.crypto.dsig.Transform;
import javax.xml.crypto.dsig.XMLSignatureFactory;
import javax.xml.crypto.dsig.dom.DOMSignContext;
import javax.xml.crypto.dsig.keyinfo.KeyInfo;
import javax.xml.crypto.dsig.keyinfo.KeyInfoFactory;
import javax.xml.crypto.dsig.spec.C14NMethodParameterSpec;
import javax.xml.crypto.dsig.spec.TransformParameterSpec;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * <p>Assina o XML com o certificado de um keystore JKS: assinatura envelopada RSA-SHA1,
 * digest SHA-1, transformações enveloped e C14N inclusiva, KeyInfo com o certificado X509.</p>
 * <p>A Reference aponta o elemento que tem o atributo Id e a Signature entra logo depois dele,
 * no mesmo pai, como na NF-e; sem Id, o documento inteiro é assinado e a Signature vai ao fim da raiz.</p>
 */
public class AssinarXMLServiceImpl implements AssinarXMLService {

	/**
	 * Matched case-sensitively, so an attribute spelled "id" is never found and the whole document
	 * gets signed instead.
	 */
	private static final String ATRIBUTO_ID = "Id";

	private static final String KEYSTORE_JKS = "JKS";

	@Override
	public String assinar(String xml, String nomeAlias, boolean contraPrimeiroCertificado, String senha,
			String localArquivoCertificado) throws Exception {

		// Only the JKS format is loaded; a keystore in another format fails in load below.
		KeyStore keyStore = KeyStore.getInstance(KEYSTORE_JKS);
		FileInputStream inputStream = new FileInputStream(localArquivoCertificado);
		try {
			// The same password opens the store and, further down, the key entry, so a key
			// protected by a different password cannot be recovered.
			keyStore.load(inputStream, senha.toCharArray());
		} finally {
			// Closed in finally so the file handle is released even when load throws on a wrong
			// password or a corrupt file.
			inputStream.close();
		}
		// When contraPrimeiroCertificado is true, nomeAlias is ignored and the first alias that
		// holds a key is used.
		String alias = contraPrimeiroCertificado ? primeiroAliasComChave(keyStore) : nomeAlias;
		// getEntry returns null for an unknown alias, which the check below turns into an
		// IllegalArgumentException; an alias holding only a certificate makes this cast fail.
		KeyStore.PrivateKeyEntry chave = (KeyStore.PrivateKeyEntry) keyStore.getEntry(alias,
				new KeyStore.PasswordProtection(senha.toCharArray()));
		if (chave == null) {
			throw new IllegalArgumentException("Chave não encontrada no certificado: " + alias);
		}

		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// Namespace awareness keeps the NF-e default namespace on the parsed elements, and the DOM
		// signing API works on namespace-aware nodes.
		factory.setNamespaceAware(true);
		Document doc = factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));

		Element assinado = elementoComId(doc.getDocumentElement());
		// An empty URI references the whole document; the enveloped transform keeps the Signature
		// itself out of the digest.
		String uri = "";
		Node pai = doc.getDocumentElement();
		Node proximo = null;
		if (assinado != null) {
			// Declaring Id as an ID attribute lets the "#..." reference be resolved; a DOM parsed
			// without a schema does not know which attribute is the ID.
			assinado.setIdAttribute(ATRIBUTO_ID, true);
			// For example, Id="NFe1" gives the URI "#NFe1".
			uri = "#" + assinado.getAttribute(ATRIBUTO_ID);
			pai = assinado.getParentNode();
			// The next sibling is the insertion point, so Signature lands right after the signed
			// element; when that element is the last child, the context below appends to the
			// parent, which gives the same position.
			proximo = assinado.getNextSibling();
		}
		DOMSignContext contexto = proximo == null ? new DOMSignContext(chave.getPrivateKey(), pai)
				: new DOMSignContext(chave.getPrivateKey(), pai, proximo);

		XMLSignatureFactory fac = XMLSignatureFactory.getInstance("DOM");
		// Order matters: enveloped removes the Signature first, then inclusive C14N canonicalizes
		// what remains.
		List<Transform> transformacoes = Arrays.asList(
				fac.newTransform(Transform.ENVELOPED, (TransformParameterSpec) null),
				fac.newTransform(CanonicalizationMethod.INCLUSIVE, (TransformParameterSpec) null));
		Reference referencia = fac.newReference(uri, fac.newDigestMethod(DigestMethod.SHA1, null), transformacoes, null, null);
		SignedInfo signedInfo = fac.newSignedInfo(
				fac.newCanonicalizationMethod(CanonicalizationMethod.INCLUSIVE, (C14NMethodParameterSpec) null),
				fac.newSignatureMethod(SignatureMethod.RSA_SHA1, null), Collections.singletonList(referencia));
		KeyInfoFactory keyInfoFactory = fac.getKeyInfoFactory();
		KeyInfo keyInfo = keyInfoFactory.newKeyInfo(Collections.singletonList(
				keyInfoFactory.newX509Data(Collections.singletonList(chave.getCertificate()))));

		// Computes the digest and signature and inserts the Signature element into doc in place,
		// at the position set by the context.
		fac.newXMLSignature(signedInfo, keyInfo).sign(contexto);
		return transformarDocumentToString(doc);
	}

	@Override
	public String transformarDocumentToString(Document doc) throws Exception {
		StringWriter writer = new StringWriter();
		TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(writer));
		return writer.toString();
	}

	/**
	 * Returns the first key entry in the keystore's enumeration order, or null when the store
	 * holds only certificates.
	 */
	private String primeiroAliasComChave(KeyStore keyStore) throws Exception {
		Enumeration<String> aliases = keyStore.aliases();
		while (aliases.hasMoreElements()) {
			String alias = aliases.nextElement();
			if (keyStore.isKeyEntry(alias)) {
				return alias;
			}
		}
		return null;
	}

	/**
	 * O primeiro elemento, em ordem de documento, que tem o atributo Id.
	 */
	private Element elementoComId(Element elemento) {
		// Pre-order depth-first search: an element is checked before its children, so in
		// <NFe><infNFe Id="a"><det Id="b"/></infNFe></NFe> the result is infNFe, not det.
		if (elemento.hasAttribute(ATRIBUTO_ID)) {
			return elemento;
		}
		for (Node filho = elemento.getFirstChild(); filho != null; filho = filho.getNextSibling()) {
			if (filho instanceof Element) {
				Element achado = elementoComId((Element) filho);
				if (achado != null) {
					return achado;
				}
			}
		}
		return null;
	}
}
