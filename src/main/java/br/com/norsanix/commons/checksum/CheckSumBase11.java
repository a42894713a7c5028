/*
 * Computes a modulo 11 check digit over a string of decimal digits.
 */
package br.com.norsanix.commons.checksum;

public class CheckSumBase11 implements CheckSum {

	@Override
	public Integer calcula(String dados) {
		int[] pesos = new int[] {2, 3, 4, 5, 6, 7, 8, 9};
		int pos = 0;
		int total = 0;
		for(int i = dados.length() -1; i >= 0;i--) {
			int pond = Integer.parseInt(String.valueOf(dados.charAt(i)));
			pond *= pesos[pos];
			total += pond;
			if(++pos == 8)
				pos = 0;
		}
		// Example "12": 2*2 + 1*3 = 7, r = 7, returns 11 - 7 = 4; remainders 0 and 1 both give 0.
		int r = total % 11;
		if(r == 0 || r == 1)
			return 0;
		else
			return 11 - r;
	}
	
}
