/*
 * Signs XML with AssinarXMLServiceImpl using the client keystore, then checks the result with the
 * JDK XML Signature API. With an alias, the element carrying Id is signed through a "#Id"
 * reference placed after infNFe. Without one, the whole document is signed with an empty reference
 * URI. valida re-parses the output and verifies it, and a changed CNPJ must fail. A wrong keystore
 * password must throw IOException.
 */
package br.com.norsanix.commons.xml.assinatura;

import java.io.ByteArrayInputStream;
import java.security.Key;
import java.security.cert.X509Certificate;

import javax.xml.crypto.AlgorithmMethod;
import javax.xml.crypto.KeySelector;
import javax.xml.crypto.KeySelectorResult;
import javax.xml.crypto.XMLCryptoContext;
import javax.xml.crypto.dsig.XMLSignature;
import javax.xml.crypto.dsig.XMLSignatureFactory;
import javax.xml.crypto.dsig.dom.DOMValidateContext;
import javax.xml.crypto.dsig.keyinfo.KeyInfo;
import javax.xml.crypto.dsig.keyinfo.X509Data;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Assert;
import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import br.com.norsanix.commons.xml.xpath.XPathReader;

public class AssinarXMLServiceImplTest {

	private static final String KEYSTORE = "src/test/resources/certificados/clientec2013.jks";
	private static final String NFE = "<NFe xmlns=\"http://www.portalfiscal.inf.br/nfe\"><infNFe Id=\"NFe35110220526574000105550010000000011000000014\" versao=\"2.00\">"
			+ "<ide><cUF>35</cUF></ide><emit><CNPJ>20526574000105</CNPJ></emit></infNFe></NFe>";

	private AssinarXMLService servico = new AssinarXMLServiceImpl();

	/**
	 * Validates a signed NF-e: the document is re-parsed namespace-aware, as the signature lookups
	 * are by namespace.
	 */
	private static boolean valida(String xml) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		Document doc = factory.newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes("UTF-8")));
		Element infNFe = (Element) doc.getElementsByTagNameNS("*", "infNFe").item(0);
		// A parser without a schema does not know that "Id" is an ID attribute; marking it lets
		// the "#NFe..." reference resolve during validation.
		infNFe.setIdAttribute("Id", true);
		NodeList assinaturas = doc.getElementsByTagNameNS(XMLSignature.XMLNS, "Signature");
		// Exactly one Signature is expected, so signing twice or not at all fails here rather than
		// during validation.
		Assert.assertEquals(1, assinaturas.getLength());
		// a chave vem do certificado que a própria assinatura traz
		DOMValidateContext contexto = new DOMValidateContext(new KeySelector() {
			public KeySelectorResult select(KeyInfo keyInfo, Purpose purpose,
					AlgorithmMethod method, XMLCryptoContext context) {
				// Takes the first entry of the first KeyInfo item, which is the embedded X509
				// certificate, and validates with its public key; only integrity is checked here,
				// not who issued the certificate.
				final X509Certificate certificado = (X509Certificate)
						((X509Data) keyInfo.getContent().get(0)).getContent().get(0);
				return new KeySelectorResult() {
					public Key getKey() {
						return certificado.getPublicKey();
					}
				};
			}
		}, assinaturas.item(0));
		// Turns off the JDK's secure-validation restrictions for this check, so the algorithms the
		// service chose are not rejected by policy.
		contexto.setProperty("org.jcp.xml.dsig.secureValidation", Boolean.FALSE);
		return XMLSignatureFactory.getInstance("DOM").unmarshalXMLSignature(contexto).validate(contexto);
	}

	@Test
	public void assinaOElementoComIdEValida() throws Exception {
		// The alias names the key entry in the keystore; the password unlocks both the store and
		// the key.
		String assinado = servico.assinar(NFE, "clientec2012", false, "SENHA_CLIENTE_C", KEYSTORE);

		// The Signature is placed right after the closing infNFe, inside NFe, in the xmldsig
		// namespace.
		Assert.assertTrue(assinado, assinado.contains("</infNFe><Signature xmlns=\"http://www.w3.org/2000/09/xmldsig#\">"));
		Assert.assertEquals("#NFe35110220526574000105550010000000011000000014",
				new XPathReader(assinado, true).readString("NFe/Signature/SignedInfo/Reference/@URI"));
		Assert.assertTrue(valida(assinado));
		// Changing one digit of the CNPJ inside the signed element changes its digest, so
		// validation must return false.
		Assert.assertFalse(valida(assinado.replace("<CNPJ>20526574000105</CNPJ>", "<CNPJ>20526574000155</CNPJ>")));
	}

	@Test
	public void semIdAssinaODocumentoInteiroComOPrimeiroCertificado() throws Exception {
		// With a null alias the test expects the first certificate in the keystore to be used; the
		// flag passed as true goes with signing the whole document.
		String assinado = servico.assinar("<evento><cOrgao>35</cOrgao></evento>", null, true, "SENHA_CLIENTE_C", KEYSTORE);
		// An empty URI references the whole document.
		Assert.assertTrue(assinado, assinado.contains("<Reference URI=\"\">"));
		// The Signature ends up as the last child of the root element.
		Assert.assertTrue(assinado, assinado.endsWith("</Signature></evento>"));
	}

	@Test(expected = java.io.IOException.class)
	public void senhaErradaLancaExcecao() throws Exception {
		// KeyStore loading rejects the wrong password with an IOException, and it reaches the
		// caller unwrapped.
		servico.assinar(NFE, "clientec2012", false, "SENHA_ERRADA", KEYSTORE);
	}
}
