/*
 * Validates XML strings against one XSD schema that is compiled once in the constructor, reusing a
 * single namespace-aware SAX parser for every call. Each call resets the parser, attaches fresh
 * error and content handlers, and parses the string. Any failure becomes an InvalidXMLException
 * whose message is prefixed with the path recorded by the content handler. The method is
 * synchronized because the shared parser and its reader keep state for each parse.
 */
package br.com.norsanix.commons.xml.validator;

import java.io.StringReader;
import java.util.Deque;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.Source;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.SchemaFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class SAXValidator implements Validator {
	private SAXParser saxParser;
	
	public SAXValidator(String xsdFile, String uri) throws SAXException, ParserConfigurationException {
		
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			// DTD validation stays off; the schema set below does the validation instead.
			factory.setValidating(false);
			factory.setNamespaceAware(true);
			// Do not resolve external entities of the validated documents
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			
			SchemaFactory schemaFactory = SchemaFactory.newInstance(uri);
			factory.setSchema(schemaFactory.newSchema(new Source[] { new StreamSource(xsdFile) }));
			
			this.saxParser = factory.newSAXParser();
		} catch(Exception e) {
			// Any setup failure, including an unreadable XSD or an unsupported schema language
			// URI, surfaces as a ParserConfigurationException that carries only the original
			// message.
			throw new ParserConfigurationException(e.getMessage());
		}
	}
	
	@Override
	public synchronized void valid(String xml) throws InvalidXMLException {
		SAXContentHandler contentHandler = new SAXContentHandler();
		
		try {
			// Clears the state left by the previous parse before the reader is reconfigured.
			this.saxParser.reset();
		    XMLReader reader = saxParser.getXMLReader();
		    reader.setErrorHandler(new SAXErrorHandler());
		    reader.setContentHandler(contentHandler);
		    reader.parse(new InputSource(new StringReader(xml)));
		} catch(Exception ex) {
			StringBuffer sb = new StringBuffer();   
		    sb.append("Invalid Field [");
			// Entries are appended in deque iteration order, each followed by " > ". For example,
			// entries a and b give "Invalid Field [a > b > ]" followed by the exception message.
			Deque<String> deque = contentHandler.getPath();
			
			for(String node: deque) {
				sb.append(node + " > ");
			}
			
			sb.append("]");
			throw new InvalidXMLException(sb.toString() + ex.getMessage());
		}
	}
}
