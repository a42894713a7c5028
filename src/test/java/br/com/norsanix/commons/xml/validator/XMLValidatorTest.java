/*
 * Checks that XMLValidator accepts a nota with a fourteen-digit cnpj, and that a four-digit one
 * raises InvalidXMLException whose message starts with the field path.
 */
package br.com.norsanix.commons.xml.validator;

import org.junit.Assert;
import org.junit.Test;

public class XMLValidatorTest {

	private static final String XSD = "src/test/resources/xml/nota.xsd";

	@Test
	public void aceitaValidoERejeitaComOCaminhoDoCampo() throws Exception {
		XMLValidator.getInstance().valid("<nota><emitente><cnpj>20526574000105</cnpj></emitente><descricao>x</descricao></nota>", XSD);
		try {
			XMLValidator.getInstance().valid("<nota><emitente><cnpj>2052</cnpj></emitente><descricao>x</descricao></nota>", XSD);
			// Reached only if the invalid document passed validation.
			Assert.fail();
		} catch (InvalidXMLException e) {
			Assert.assertTrue(e.getMessage(), e.getMessage().startsWith("Invalid Field [nota > emitente > cnpj > ]"));
		}
	}
}
