/*
 * Each constant pairs a two-character hexadecimal string with a replaceHex flag; both are fixed at
 * construction and only read through getters.
 */
package br.com.norsanix.commons.enums;

public enum ASCII{
	
	PONTOFINAL("2E", false),
	BARRADIR("2F", true),
	TRACO("2D", false),
	ESPACO("20", true);
	
	private String value;
	private boolean replaceHex;
	
	private ASCII(String value, boolean replaceHex){
		this.value = value;
		this.replaceHex = replaceHex;
	}

	public boolean isReplaceHex() {
		return replaceHex;
	}

	public String getValue() {
		return value;
	}
	
}
