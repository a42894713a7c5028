/*
 * Checks the date and number converters used in the XML mapping: an XStream Date converter, JAXB
 * adapters on the nested Ide class, the XmlGregorianCalendarUtil conversions and
 * XmlConverterUtil's string and byte round trip. Dates are built with formato in the default time
 * zone, so every comparison except the one with an explicit offset holds in any zone.
 */
package br.com.norsanix.commons.xml.converters;

import br.com.norsanix.commons.xml.XmlConverterUtil;
import br.com.norsanix.commons.xml.converters.padding.PaddingNumber2;
import br.com.norsanix.commons.xml.jaxb.JaxbUtils;

import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import org.junit.Assert;
import org.junit.Test;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.converters.ConversionException;

public class ConvertersTest {

	/**
	 * Minimal JAXB root with field access, so the adapters apply straight to the public fields.
	 */
	@XmlRootElement(name = "ide")
	@XmlAccessorType(XmlAccessType.FIELD)
	public static class Ide {
		@XmlJavaTypeAdapter(DateTimeFormatSefaz.class)
		public Date dhEmi;
		/**
		 * The padding adapter writes the Integer with at least two digits: 5 becomes "05".
		 */
		@XmlJavaTypeAdapter(PaddingNumber2.class)
		public Integer cUF;
	}

	private final SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

	@Test
	public void xstreamEscreveELeDataSemHora() throws Exception {
		XStream xstream = new XStream();
		// XStream's type permissions must allow Date before fromXML will rebuild one.
		xstream.allowTypes(new Class[] { Date.class });
		xstream.registerConverter(new DataConverterXStream());
		xstream.alias("data", Date.class);

		// The converter writes only the date: 10:05:00 is dropped and "2024-03-15" is left.
		Assert.assertEquals("<data>2024-03-15</data>", xstream.toXML(formato.parse("15/03/2024 10:05:00")));
		// Reading a date-only value gives midnight of that day in the default time zone.
		Assert.assertEquals(formato.parse("15/03/2024 00:00:00"), xstream.fromXML("<data>2024-03-15</data>"));
		try {
			xstream.fromXML("<data>15 de marco</data>");
			Assert.fail();
		} catch (ConversionException e) {
			// A text that does not parse is wrapped in ConversionException with the parse error
			// kept as its cause.
			Assert.assertNotNull(e.getCause());
		}
	}

	@Test
	public void adaptadoresJaxbNoFormatoSefaz() throws Exception {
		Ide ide = new Ide();
		ide.dhEmi = formato.parse("15/03/2024 10:05:00");
		ide.cUF = 5;
		String xml = JaxbUtils.marshal(Ide.class, ide, new StringWriter()).toString();
		// DateTimeFormatSefaz writes "yyyy-MM-ddTHH:mm:ss" with no offset, and cUF 5 is padded to
		// "05".
		Assert.assertTrue(xml, xml.contains("<dhEmi>2024-03-15T10:05:00</dhEmi><cUF>05</cUF>"));
		// unmarshal also accepts a space in place of the "T".
		Assert.assertEquals(formato.parse("15/03/2024 10:05:00"), new DateTimeFormatSefaz().unmarshal("2024-03-15 10:05:00"));
		Assert.assertEquals(ide.dhEmi, JaxbUtils.unmarshal(Ide.class, xml).dhEmi);
	}

	@Test
	public void xmlGregorianCalendarIdaEVolta() throws Exception {
		Date data = formato.parse("15/03/2024 10:05:07");
		XMLGregorianCalendar xml = XmlGregorianCalendarUtil.toXmlGregoriaCalendar(data);
		Assert.assertEquals("2024-03-15T10:05:07", XmlGregorianCalendarUtil.toString(xml));
		// Both sides are divided by 1000, so only whole seconds are compared and milliseconds are
		// ignored.
		Assert.assertEquals(data.getTime() / 1000, XmlGregorianCalendarUtil.toDate(xml).getTime() / 1000);
		// Calendar months start at zero, so March is 2.
		Assert.assertEquals(2, XmlGregorianCalendarUtil.toCalendar(xml).get(java.util.Calendar.MONTH));
		// A null calendar converts to null instead of throwing.
		Assert.assertNull(XmlGregorianCalendarUtil.toDate(null));

		DatatypeFactory fabrica = DatatypeFactory.newInstance();
		// A date-only calendar converts to local midnight of that date.
		Assert.assertEquals(formato.parse("15/03/2024 00:00:00"), XmlGregorianCalendarUtil.toDate(fabrica.newXMLGregorianCalendar("2024-03-15")));
		// With the -03:00 offset the instant is fixed: 10:05:07 at -03:00 is 13:05:07 UTC on
		// 2024-03-15, which is 1710507907000 ms, whatever the default zone is.
		Assert.assertEquals(1710507907000L, XmlGregorianCalendarUtil.toDate(fabrica.newXMLGregorianCalendar("2024-03-15T10:05:07-03:00")).getTime());
	}

	@Test
	public void xmlConverterUtilMantemAcentos() {
		String xml = "<xNome>José Conceição</xNome>";
		// Converting to bytes and back must give the same string, so the accented characters go
		// through one encoding both ways.
		Assert.assertEquals(xml, XmlConverterUtil.convertToString(XmlConverterUtil.convertToByteArray(xml)));
	}
}
