package br.com.norsanix.commons.xml.validator;

import java.util.HashMap;
import java.util.Map;

import javax.xml.XMLConstants;

/**
 * Process-wide singleton keeping one SAXValidator per XSD path, built on first use.
 */
public class XMLValidator {
	private static XMLValidator xmlValidator;
	private Map<String, Validator> validators;
	
	private XMLValidator() {
		this.validators = new HashMap<String, Validator>();
	}
	
	public static synchronized XMLValidator getInstance() {
		if(xmlValidator == null){
			xmlValidator = new XMLValidator();
		}
		
		return xmlValidator;
	}
	
	/**
	 * Validate the xml against the xsd.
	 * @param xml The xml in a string format
	 * @param xsd The xsd file path.
	 * @throws InvalidXMLException Exception thrown if the xml is invalid.
	 */
	public synchronized void valid(String xml, String xsd) throws InvalidXMLException {
		try {
			if(!validators.containsKey(xsd)){
				validators.put(xsd, new SAXValidator(xsd, XMLConstants.W3C_XML_SCHEMA_NS_URI));
			}
			validators.get(xsd).valid(xml);
		} catch(StackOverflowError ex) {
			validators.remove(xsd);
			throw new InvalidXMLException(ex);
		} catch (Exception ex) {
			// Other failures, including building a new validator, are rethrown with their message
			// only.
			throw new InvalidXMLException(ex.getMessage());
		}
	}
}
