/*
 * Checks NumberUtil's BigDecimal arithmetic. Through calcula it covers the four operators of
 * calculoBigDecimal, a null operand taken as zero and an unknown operator code. It also checks
 * exact decimal results from the separate helpers and the exception for division by a null
 * divisor.
 */
package br.com.norsanix.commons.number;

import java.math.BigDecimal;

import org.junit.Assert;
import org.junit.Test;

public class NumberUtilTest {

	/**
	 * null strings go through as null BigDecimals, so the null handling under test belongs to
	 * calculoBigDecimal; the result becomes a double so it can be compared with a tolerance.
	 */
	private static double calcula(String first, String second, int operador) {
		return NumberUtil.calculoBigDecimal(first == null ? null : new BigDecimal(first),
				second == null ? null : new BigDecimal(second), operador).doubleValue();
	}

	@Test
	public void quatroOperacoesNuloComoZeroEOperadorDesconhecido() {
		Assert.assertEquals(12.5, calcula("10", "2.5", NumberUtil.SOMA), 1e-9);
		Assert.assertEquals(7.5, calcula("10", "2.5", NumberUtil.SUBTRACAO), 1e-9);
		Assert.assertEquals(25, calcula("10", "2.5", NumberUtil.PRODUTO), 1e-9);
		Assert.assertEquals(4, calcula("10", "2.5", NumberUtil.DIVISAO), 1e-9);
		// A null first operand acts as zero: 0 - 3 = -3.
		Assert.assertEquals(-3, calcula(null, "3", NumberUtil.SUBTRACAO), 1e-9);
		// Operator code 9 is none of the constants, and the result is 0 rather than an exception.
		Assert.assertEquals(0, calcula("10", "2.5", 9), 1e-9);
	}

	@Test
	public void operacoesExatasEmDecimalEDivisaoPorZero() {
		// In BigDecimal, 0.1 + 0.2 is exactly 0.3, unlike double arithmetic.
		Assert.assertEquals(new BigDecimal("0.3"), NumberUtil.somaBigDecimal(new BigDecimal("0.1"), new BigDecimal("0.2")));
		// BigDecimal.equals compares scale as well: 1.10 - 0.20 keeps scale 2, so the expected
		// value must be "0.90" and not "0.9".
		Assert.assertEquals(new BigDecimal("0.90"), NumberUtil.subtracaoBigDecimal(new BigDecimal("1.10"), new BigDecimal("0.20")));
		// Multiplication adds the scales: 1 + 1 = 2, so 1.1 × 0.3 gives 0.33.
		Assert.assertEquals(new BigDecimal("0.33"), NumberUtil.produtoBigDecimal(new BigDecimal("1.1"), new BigDecimal("0.3")));
		// 1/3 does not terminate, so the result is rounded to 34 significant digits and no
		// exception is thrown.
		Assert.assertEquals(new BigDecimal("0.3333333333333333333333333333333333"), NumberUtil.divisaoBigdecimal(BigDecimal.ONE, new BigDecimal("3")));
		try {
			// The null divisor is taken as zero, so the result is the standard BigDecimal
			// "Division by zero" ArithmeticException and not a NullPointerException.
			NumberUtil.calculoBigDecimal(BigDecimal.TEN, null, NumberUtil.DIVISAO);
			Assert.fail();
		} catch (ArithmeticException e) {
			Assert.assertEquals("Division by zero", e.getMessage());
		}
	}
}
