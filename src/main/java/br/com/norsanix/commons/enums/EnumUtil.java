package br.com.norsanix.commons.enums;

import org.apache.commons.lang.StringUtils;

public class EnumUtil {
	
	public EnumUtil(){
		
	}
	
	/**
	 * Retorna o valor do enum correspondente a string passada
	 * @param value valor a ser buscado
	 * @param enun Enum do valor a ser buscado
	 * @return valor do enum procurado
	 * @throws IllegalArgumentException Valor não encontrado
	 * @throws NullPointerException Valor não foi informado
	 */
	public static <T extends Enum> T getEnumValue(String value, Class<T> enun) throws IllegalArgumentException, NullPointerException{
		try {
			
			// Null and blank values skip normalisation, so Enum.valueOf throws
			// NullPointerException for null and IllegalArgumentException for blank. Other input is
			// trimmed and upper-cased, so "  teste_1 " finds TESTE_1.
			if(!StringUtils.isBlank(value)){
				value = value.trim().toUpperCase();
			}
			
			return (T)Enum.valueOf(enun, value);
		}catch (IllegalArgumentException e) {
			throw e;
		}catch (NullPointerException e) {
			throw e;
		}
	}
	
	/**
	 * Exact, case-sensitive match on toString(). With no match, including a null value, the first
	 * element is returned. An empty array throws ArrayIndexOutOfBoundsException.
	 */
	public static <T extends Enum> T getEnumValue(String value, T[] enuns){
		
		for(T enumm : enuns){
			if(enumm.toString().equals(value)){
				return enumm;
			}
		}
		
		return enuns[0];
	}
	
	/**
	 * A null enumm yields the first element's text; enuns is read only in that case.
	 */
	public static <T extends Enum> String getEnumString(T enumm, T[] enuns){
		
		if(enumm == null){
			return enuns[0].toString();
		}
		
		return enumm.toString();
		
	}
	
	/**
	 * Converts by constant name, not by ordinal, and null gives null. Any failure, including a
	 * missing name or a target with no constants, surfaces as IllegalArgumentException.
	 */
	public static <T extends Enum<T>, W extends Enum<W>> T convertTo(W valor, Class<T> clazz){
		try{
				if(valor == null){
					return null;
				}
				
				return Enum.valueOf(clazz, valor.toString());
					
			} catch (Exception e) {
	        throw new IllegalArgumentException(e);
		}
	}
	
}
