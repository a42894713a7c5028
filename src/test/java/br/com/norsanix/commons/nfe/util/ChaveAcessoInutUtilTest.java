package br.com.norsanix.commons.nfe.util;

import br.com.norsanix.commons.checksum.CheckSum;
import br.com.norsanix.commons.checksum.CheckSumBase11;

import org.junit.Assert;
import org.junit.Test;

public class ChaveAcessoInutUtilTest {

	@Test
	public void chaveComAsPartesCompletadasComZeros() {
		Assert.assertEquals("35" + "00020526574000" + "55" + "001" + "000000010" + "000012345",
				ChaveAcessoInutUtil.geraChaveAcessoInut((short) 35, "20526574000", (short) 1, 10, 12345));
	}

	@Test
	public void digitoModulo11() {
		CheckSum checkSum = new CheckSumBase11();
		// chave de exemplo do manual da NF-e, cujo dígito verificador é 5
		Assert.assertEquals(Integer.valueOf(5), checkSum.calcula("5206043300991100250655012000000780026730161"));
		// restos 0 (soma 11) e 1 (soma 12) dão dígito 0
		Assert.assertEquals(Integer.valueOf(0), checkSum.calcula("31"));
		Assert.assertEquals(Integer.valueOf(0), checkSum.calcula("6"));
	}
}
