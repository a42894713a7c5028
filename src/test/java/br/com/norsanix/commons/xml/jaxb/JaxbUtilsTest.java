/*
 * Tests JaxbUtils against the nota.xsd schema: marshalling with a chosen XML encoding and schema
 * validation, unmarshalling that reports the path of an invalid field, and the schema cache that
 * clearSchemas empties. Each test builds or parses the same small nota document through the Nota
 * class.
 */
package br.com.norsanix.commons.xml.jaxb;

import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.validation.Schema;

import org.junit.Assert;
import org.junit.Test;

public class JaxbUtilsTest {

	private static final String XSD = "src/test/resources/xml/nota.xsd";

	private static String nota(String cnpj) {
		// The description holds a non-ASCII character, so each encoding's round trip is really
		// checked.
		return "<nota><emitente><cnpj>" + cnpj + "</cnpj></emitente><descricao>Céu</descricao></nota>";
	}

	@Test
	public void marshalComEncodingEValidacao() throws Exception {
		Nota nota = new Nota();
		nota.emitente.cnpj = "20526574000105";
		nota.descricao = "Céu";
		Map<String, Object> propriedades = new HashMap<String, Object>();
		propriedades.put(JaxbUtils.XML_ENCODING, "UTF-8");

		String xml = JaxbUtils.marshal(JAXBContext.newInstance(Nota.class), nota, JaxbUtils.getSchema(XSD), propriedades);

		Assert.assertTrue(xml, xml.startsWith("<?xml version=\"1.0\" encoding=\"UTF-8\""));
		// substring(6) removes the six characters of "<nota>", so only the body from "<emitente>"
		// onward must match verbatim.
		Assert.assertTrue(xml, xml.contains(nota("20526574000105").substring(6)));

		propriedades.put(JaxbUtils.XML_ENCODING, "ISO-8859-1");
		xml = JaxbUtils.marshal(JAXBContext.newInstance(Nota.class), nota, JaxbUtils.getSchema(XSD), propriedades);
		Assert.assertTrue(xml, xml.contains("<descricao>Céu</descricao>"));
		// Reading the ISO-8859-1 output back must restore the accented character unchanged.
		Assert.assertEquals("Céu", JaxbUtils.unmarshal(JAXBContext.newInstance(Nota.class), Nota.class, xml).descricao);
	}

	@Test
	public void unmarshalInvalidoTrazOCaminhoDoCampo() throws Exception {
		try {
			JaxbUtils.unmarshal(Nota.class, nota("2052"), JaxbUtils.getSchema(XSD));
			Assert.fail();
		} catch (JAXBException e) {
			Assert.assertTrue(e.getMessage(), e.getMessage().startsWith("INVALID FIELD [ nota > emitente > cnpj > ]"));
		}
		Nota nota = JaxbUtils.validAndUnmarshal(JAXBContext.newInstance(Nota.class), Nota.class, nota("20526574000105"), JaxbUtils.getSchema(XSD));
		Assert.assertEquals("20526574000105", nota.emitente.cnpj);
	}

	@Test
	public void getSchemaGuardaEmCacheAteClearSchemas() throws Exception {
		Schema schema = JaxbUtils.getSchema(XSD);
		Assert.assertSame(schema, JaxbUtils.getSchema(XSD));
		JaxbUtils.clearSchemas();
		// After clearSchemas the next lookup builds a new Schema object instead of returning the
		// cached one.
		Assert.assertNotSame(schema, JaxbUtils.getSchema(XSD));
	}
}
