package br.com.norsanix.commons.xpath;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathException;

import org.easymock.EasyMock;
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
	
}
