package br.com.norsanix.commons.criptografia;

/**
 * Interface de criptografia
 * 
 */
public interface Criptografia {
	
	/**
	 * Metodo que recerbe o valor normal e retorna o valor
	 * criptografado
	 * 
	 * @param value - Valor não criptografado
	 * @return valor criptografado
	 * @throws CriptografiaException - Exceptionn lancada quando houver algum problema
	 * 								   com a criptrografia
	 */
	public String criptografar(String value) throws CriptografiaException;
	
	/**
	 * Metodo que recebe o valor criptografado e retorna o valor
	 * real
	 * 
	 * @param value - Valor criptografado
	 * @return Valor normal
	 * @throws CriptografiaException - Exceptionn lancada quando houver algum problema
	 * 								   com a descriptografia
	 */
	public String desCriptografar(String value) throws CriptografiaException;
	
}
