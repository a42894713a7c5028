package br.com.norsanix.commons.checksum;

public interface CheckSum {
	/**
	 * Calcula o digito verificador (dv)
	 * 
	 * @param dados que terao dv calculado
	 * @return inteiro de digito verificador
	 */
	public Integer calcula(String dados);
}
