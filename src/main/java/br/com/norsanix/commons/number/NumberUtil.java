/*
 * Runs arithmetic on BigDecimal values, picking the operation from an integer code.
 */
package br.com.norsanix.commons.number;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * 
 * <p><strong>Class : NumberUtil
 * </p>
 * <p>Title: NumberUtil.java</p>
 * <p>Description: Classe com funcionalidades comumente utilizadas no tratamento de números, em especial
 * para o uso com o tipo {@link BigDecimal}
 * </p>
 *
 */
public class NumberUtil {
	
	/**
	 * Operation codes for calculoBigDecimal. Any other value makes it return zero.
	 */
	public static final int SOMA 		= 0;
	public static final int DIVISAO 	= 1;
	public static final int PRODUTO 	= 2;
	public static final int SUBTRACAO 	= 3;
	
	public static BigDecimal calculoBigDecimal(BigDecimal first, BigDecimal second, int operador)
	{		
		// Null operands count as zero, so calculoBigDecimal(null, 5, SUBTRACAO) gives -5.
		if (first == null)
			first = new BigDecimal(0);	
		
		if (second == null)
			second = new BigDecimal(0);
			
		BigDecimal result = new BigDecimal("0");
		
		switch (operador)
		{
			case SOMA:
				result =  somaBigDecimal(first, second);

					break;
			case DIVISAO:
				// A zero second operand makes divide throw ArithmeticException, because the
				// null-to-zero substitution above also affects division.
				result = divisaoBigdecimal(first, second);				
					break;
			case PRODUTO:
				result = produtoBigDecimal(first, second);
					break;
			case SUBTRACAO:
				result = subtracaoBigDecimal(first, second);
					break;
		
			default:
					break;
				
				
		}
		return result;
	}

	public static BigDecimal divisaoBigdecimal(BigDecimal first, BigDecimal second) {

		// Rounds to 34 significant digits with HALF_EVEN, so 1 / 3 gives
		// 0.3333333333333333333333333333333333 instead of throwing on the non-terminating
		// expansion.
		return first.divide(second, MathContext.DECIMAL128);
	}

	public static BigDecimal subtracaoBigDecimal(BigDecimal first,
			BigDecimal second) {
		return first.subtract(second);
	}

	public static BigDecimal somaBigDecimal(BigDecimal first, BigDecimal second) {
		// Unlike the other public operations, this one accepts null operands and treats them as
		// zero when it is called directly.
		if (first == null)
			first = new BigDecimal(0);	
		
		if (second == null)
			second = new BigDecimal(0);
		return first.add(second);
	}

	public static BigDecimal produtoBigDecimal(BigDecimal first,
			BigDecimal second) {
		
		return first.multiply(second);
	}

}
