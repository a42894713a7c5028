/*
 * Checks that XMLRecognizer.recognazer maps documents to XMLTypes constants. The root tag tells a
 * processed NF-e and a cancellation apart, and for procEventoNFe the tpEvento code decides the
 * event type. Text that is not XML, or that has an unknown root, must throw an exception with a
 * message.
 */
package br.com.norsanix.commons.xml;

import br.com.norsanix.commons.enums.XMLTypes;

import org.junit.Assert;
import org.junit.Test;

public class XMLRecognizerTest {

	/**
	 * Builds a procEventoNFe whose tpEvento sits inside retEvento/infEvento, so only the event
	 * code differs between cases.
	 */
	private static String evento(String tpEvento) {
		return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><procEventoNFe versao=\"1.00\" xmlns=\"http://www.portalfiscal.inf.br/nfe\">"
				+ "<evento/><retEvento versao=\"1.00\"><infEvento><cStat>135</cStat><tpEvento>" + tpEvento
				+ "</tpEvento></infEvento></retEvento></procEventoNFe>";
	}

	@Test
	public void reconheceNotaCancelamentoEEventos() throws Exception {
		Assert.assertEquals(XMLTypes.PROCNFE, XMLRecognizer.recognazer(
				"<?xml version=\"1.0\"?><nfeProc versao=\"4.00\" xmlns=\"http://www.portalfiscal.inf.br/nfe\"><NFe/></nfeProc>"));
		Assert.assertEquals(XMLTypes.CANCNFE, XMLRecognizer.recognazer("<procCancNFe versao=\"2.00\"><cancNFe/></procCancNFe>"));
		// Same builder, different code: 110111 and 210200 must give different event types.
		Assert.assertEquals(XMLTypes.NFE_EVENTO_CANCELAMENTO, XMLRecognizer.recognazer(evento("110111")));
		Assert.assertEquals(XMLTypes.NFE_EVENTO_ENVIO_MANIFESTACAO_CONFIRMACAO_OPERACAO, XMLRecognizer.recognazer(evento("210200")));
	}

	@Test
	public void bytesReconhecemPelaTag() throws Exception {
		// The byte[] overload gets the UTF-8 bytes of the same event document used with the String
		// overload.
		Assert.assertEquals(XMLTypes.NFE_EVENTO_CCE, XMLRecognizer.recognazer(evento("110111").getBytes("UTF-8")));
	}

	@Test
	public void rejeitaTextoQueNaoEXmlOuTagDesconhecida() {
		// Covers two failure paths: input that does not parse, and a well-formed root that matches
		// no known type.
		for (String texto : new String[] { "nao e xml", "<nota versao=\"1\"></nota>" }) {
			try {
				XMLRecognizer.recognazer(texto);
				Assert.fail(texto);
			} catch (Exception e) {
				// Any exception is accepted, but it must carry a message.
				Assert.assertNotNull(e.getMessage());
			}
		}
	}
}
