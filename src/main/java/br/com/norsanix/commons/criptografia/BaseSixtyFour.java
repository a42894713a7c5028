package br.com.norsanix.commons.criptografia;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.lang.StringUtils;

/**
 * Criptografa e descriptografa os valores
 * crifrando através do Base64
 * 
 *
 */
public class BaseSixtyFour extends Base64 implements Criptografia {

	/**
	 * Tranforma os carecteres passados em Base64
	 */
	public String criptografar(String value) throws CriptografiaException {
		if (value == null) {
			return value;
		}
		value = new String(encode(value.getBytes()));
		return reverse(value);

	}
	
	/**
	 * Destransforma os caracteres Base64 para caracteres normais
	 */
	public String desCriptografar(String value) throws CriptografiaException {
		if (value == null) {
			return value;
		}
		value = reverse(value);
		return new String(decode(value.getBytes()));
	}
	
	private String reverse(String value) {
		return StringUtils.reverse(value);
	}
}
