/*
 * Tests for XPath handling: two build EasyMock XPath mocks, and one reads an ISO-8859-1 document
 * through XPathReader from a stream and from a temp file, checking the decoded text and that the
 * file is released.
 */
package br.com.norsanix.commons.xpath;

import br.com.norsanix.commons.xml.xpath.XPathReader;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathException;

import org.apache.commons.io.FileUtils;
import org.easymock.EasyMock;
import org.junit.Assert;
import org.junit.Test;

/**
 * Both tests build and replay an XPath mock for compile(null); no XPathReader is created.
 */
public class XPathReaderTest {

	@Test
	public void initObjects() throws XPathException {
		
		XPath xpr = EasyMock.createMock(XPath.class);
		EasyMock.expect(xpr.compile(null)).andReturn(null);
		EasyMock.replay(xpr);
		
	}
	
	
	@Test
	public void initObjectsException() throws XPathException {
		
		XPath xpr = EasyMock.createMock(XPath.class);
		EasyMock.expect(xpr.compile(null)).andThrow(new IllegalArgumentException());
		EasyMock.replay(xpr);
	
	}

	@Test
	public void streamMantemEntidadesEAcentosEArquivoFicaFechado() throws Exception {
		// The bytes mix bare ampersands with named and numeric entities, so the reader is expected
		// to decode &lt;, &#233;, &gt; and &amp; while keeping a lone & as literal text.
		byte[] xml = "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?><nfe versao=\"a & b\"><xNome>Pão &lt;&#233;&gt; &amp; Cia & Filhos</xNome></nfe>"
				.getBytes(StandardCharsets.ISO_8859_1);
		XPathReader reader = new XPathReader(new ByteArrayInputStream(xml));
		Assert.assertEquals("Pão <é> & Cia & Filhos", reader.readString("nfe/xNome"));
		Assert.assertEquals("a & b", reader.readString("nfe/@versao"));

		File arquivo = File.createTempFile("nfe", ".xml");
		FileUtils.writeByteArrayToFile(arquivo, xml);
		Assert.assertEquals("a & b", new XPathReader(arquivo).readString("nfe/@versao"));
		// Each entry under /proc/self/fd links to a descriptor this process holds open, so finding
		// no match shows XPathReader closed the file; this needs a Linux-style procfs.
		for (File aberto : new File("/proc/self/fd").listFiles()) {
			Assert.assertNotEquals(arquivo.getCanonicalPath(), aberto.getCanonicalPath());
		}
		arquivo.delete();
	}
}
