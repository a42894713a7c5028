package br.com.norsanix.commons.xml;

import java.nio.charset.Charset;

public class XmlConverterUtil {

	/**
	 * Both directions use UTF-8 rather than the platform default, so the two methods invert each
	 * other for well-formed text.
	 */
	private static final Charset utf8 = Charset.forName("UTF-8");

	/**
	 *  <p>Converte XML em byte[] para String utilizando encoding UTF-8.</p>.
	 * @param xml
	 * @return
	 */
	public static String convertToString(byte[] xml){
		return  new String(xml,utf8);
	}

	/**
	 *  <p>Converte XML em String para byte[] utilizando encoding UTF-8.</p>.
	 * @param xml
	 * @return
	 */
	public static byte[] convertToByteArray(String xml){
		return  xml.getBytes(utf8);
	}
}
