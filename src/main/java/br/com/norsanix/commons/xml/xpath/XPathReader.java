package br.com.norsanix.commons.xml.xpath;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathException;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathFactory;

import org.apache.commons.io.IOUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This class is basicly a wrapper for a XPath reader.
 */
public class XPathReader {
	private Document xmlDocument;
	private XPath xPath;
	
	public XPathReader(String file) throws FileNotFoundException, XPathException {
		this(new File(file));
	}
	
	/**
	 * The boolean is not read; it only selects this overload, which parses the string as XML
	 * content instead of a file path.
	 */
	public XPathReader(String xml,boolean conteudo) throws FileNotFoundException, XPathException {
		initObjects(xml);
	}
	
	public XPathReader(byte[] xml) throws FileNotFoundException, XPathException {
		initObjects(xml);
	}
	
	public XPathReader(File file) throws FileNotFoundException, XPathException {
		FileInputStream input = new FileInputStream(file);
		try {
			initObjects(input);
		} finally {
			IOUtils.closeQuietly(input);
		}
	}
	
	public XPathReader(InputStream xml) throws XPathException {
		initObjects(xml);
	}
	
	// Factory that does not resolve external entities
	private static DocumentBuilderFactory newDocumentBuilderFactory() throws ParserConfigurationException {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		return factory;
	}
	
	/**
	 * Stream input is read fully and passed through cDataScape before parsing; the String and
	 * byte[] overloads parse the bytes unchanged.
	 */
	private void initObjects(InputStream input) throws XPathException {
		try {
			this.xmlDocument = newDocumentBuilderFactory().newDocumentBuilder().parse(xPathRetire(input));
			this.xPath = XPathFactory.newInstance().newXPath();
		} catch(Exception e) {
			throw new XPathException(e);
		}
	}
	
	private void initObjects(String input) throws XPathException {
		try {
			this.xmlDocument = newDocumentBuilderFactory().newDocumentBuilder().parse(new ByteArrayInputStream(input.getBytes("UTF-8")));
			this.xPath = XPathFactory.newInstance().newXPath();
		} catch(Exception e) {
			throw new XPathException(e);
		}
	}
	
	private void initObjects(byte[] input) throws XPathException {
		try {
			this.xmlDocument = newDocumentBuilderFactory().newDocumentBuilder().parse(new ByteArrayInputStream(input));
			this.xPath = XPathFactory.newInstance().newXPath();
		} catch(Exception e) {
			throw new XPathException(e);
		}
	}
	/**
	 * Null is returned as is. On an I/O error the original stream is returned instead of the
	 * escaped copy.
	 */
	private InputStream xPathRetire(InputStream in)
	{
		String xmlNew=null;
		
		try {
		if(in==null)
		{
			return in;
		}
		byte[] byteArray = IOUtils.toByteArray(in);
		// ISO-8859-1 maps each byte to one char and back, so the bytes reach the parser as they
		// came, in whatever encoding the document declares; only the bare & change.
		xmlNew = new String( byteArray, "ISO-8859-1");
		
		xmlNew=cDataScape(xmlNew);
		
		return new ByteArrayInputStream(xmlNew.getBytes("ISO-8859-1"));
		} catch (IOException e) {
			
			e.printStackTrace();
		}
		
		return in;
	}
	/**
	 * Escapes every bare & (one that starts no entity or character reference) as "&amp;", in text
	 * and attributes alike, e.g. "a & b" becomes "a &amp; b". Null, text without &, or text
	 * already containing "<![CDATA[&]]>" are returned unchanged.
	 */
	public static String cDataScape(String xml)
	{
		if(xml != null)
		{
			if(!xml.contains("<![CDATA[&]]>")&&xml.contains("&"))
			{
				xml=xml.replaceAll("&(?!(amp|lt|gt|quot|apos|#[0-9]+|#x[0-9a-fA-F]+);)", "&amp;");
			}
		}
		
		return xml;
	}
	
	
	/**
	 * Read the xml
	 * @param expression Xpath expression for the read process.
	 * @param returnType Object Type Result
	 * @return Object 
	 * @throws XPathException
	 */
	public Object read(String expression, QName returnType) throws XPathException {
		// The expression is compiled on every call. A bad expression raises
		// XPathExpressionException, which is a subclass of XPathException.
		XPathExpression xPathExpression = this.xPath.compile(expression);
		return xPathExpression.evaluate(xmlDocument, returnType);
	}
	
	/**
	 * Read the xml
	 * @param expression Xpath expression for the read process.
	 * @return String 
	 * @throws XPathException
	 */
	public String readString(String expression) throws XPathException {
		return (String) read(expression, XPathConstants.STRING);
	}
	
	/**
	 * Read the xml
	 * @param expression Xpath expression for the read process.
	 * @return Double 
	 * @throws XPathException
	 */
	public Double readDouble(String expression) throws XPathException {
		// A result that is not a number gives NaN, not an exception.
		return (Double) read(expression, XPathConstants.NUMBER);
	}
	
	/**
	 * Read the xml
	 * @param expression Xpath expression for the read process.
	 * @return Node 
	 * @throws XPathException
	 */
	public Node readNode(String expression) throws XPathException {
		// With several matches the first in document order is returned; with none, null.
		return (Node) read(expression, XPathConstants.NODE);
	}
	
	/**
	 * Read the xml
	 * @param expression Xpath expression for the read process.
	 * @return NodeList 
	 * @throws XPathException
	 */
	public NodeList readNodeList(String expression) throws XPathException {
		return (NodeList) read(expression, XPathConstants.NODESET);
	}
	
	/**
	 * Read the xml
	 * @param expression Xpath expression for the read process.
	 * @return Boolean 
	 * @throws XPathException
	 */
	public Boolean readBoolean(String expression) throws XPathException {
		return (Boolean) read(expression, XPathConstants.BOOLEAN);
	}
}
