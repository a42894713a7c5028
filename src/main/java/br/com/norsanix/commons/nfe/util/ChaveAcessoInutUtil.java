/*
 * Builds a numeric key string for a range of numbers. It is made of the UF code, the CNPJ padded
 * to 14 digits, the literal "55", the series padded to 3 digits and the start and end numbers
 * padded to 9 digits each. For example, uf 35, cnpj "123", serie 1, nrIni 10 and nrFim 20 give
 * "35000000000001235500100000001000000002 0" without the space. leftPad never truncates, so longer
 * values make the key longer.
 */
package br.com.norsanix.commons.nfe.util;

import org.apache.commons.lang.StringUtils;

public class ChaveAcessoInutUtil {

	public static String geraChaveAcessoInut(Short uf, String cnpj, Short serie, 
											 Integer nrIni, Integer nrFim){
		
		return new StringBuilder(String.valueOf(uf))
               .append(StringUtils.leftPad(cnpj, 14, "0"))
               .append("55")
               .append(StringUtils.leftPad(serie.toString(), 3, "0"))
               .append(StringUtils.leftPad(nrIni.toString(), 9, "0"))	
               .append(StringUtils.leftPad(nrFim.toString(), 9, "0")).toString();
		
	}
}
