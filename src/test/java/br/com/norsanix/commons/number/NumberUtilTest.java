package br.com.norsanix.commons.number;

import java.math.BigDecimal;

import org.junit.Assert;
import org.junit.Test;

public class NumberUtilTest {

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
		Assert.assertEquals(-3, calcula(null, "3", NumberUtil.SUBTRACAO), 1e-9);
		Assert.assertEquals(0, calcula("10", "2.5", 9), 1e-9);
	}
}
