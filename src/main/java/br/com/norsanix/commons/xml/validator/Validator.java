package br.com.norsanix.commons.xml.validator;

/**
 * Implementations validate against a schema fixed when they are created.
 */
public interface Validator {
	/**
	 * Validate the XML against the XSD.
	 * @param xml The xml in a String.
	 * @throws InvalidXMLException
	 */
	public void valid(String xml) throws InvalidXMLException;
}
