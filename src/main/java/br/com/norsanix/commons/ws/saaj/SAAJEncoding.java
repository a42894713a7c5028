/*
 * Charset choices for SOAP responses; toString gives the charset name, such as ISO-8859-1, not the
 * constant name.
 */
package br.com.norsanix.commons.ws.saaj;

/**
 *  <p>Encodings possíveis para envelope SOAP.</p>
 */
public enum SAAJEncoding {
	UTF8("UTF-8"),ISO_8859_1("ISO-8859-1");
	private String encoding;
	private SAAJEncoding(String encoding){
		this.encoding = encoding;
	}
	
	public String toString(){
		return encoding;
	}
}
