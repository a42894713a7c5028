/*
 * Checks XMLTypes lookups by root tag and by event code, and EnumUtil conversion between enums by
 * constant name.
 */
package br.com.norsanix.commons.enums.test;

import br.com.norsanix.commons.enums.EnumUtil;
import br.com.norsanix.commons.enums.XMLTypes;
import br.com.norsanix.commons.ws.saaj.PROTOCOLO;

import org.junit.Assert;
import org.junit.Test;

public class XMLTypesTest {

	/**
	 * Same constant names as PROTOCOLO, so convertTo can map between them by name.
	 */
	enum Versao {
		SOAP1_1, SOAP1_2
	}

	@Test
	public void tiposPorTagEPorCodigoDoEvento() {
		// An upper-case tag still resolves, and an unknown tag gives null.
		Assert.assertEquals(XMLTypes.PROCNFE, XMLTypes.lookup("NFEPROC"));
		Assert.assertEquals(XMLTypes.NFE_EVENTO_CCE, XMLTypes.lookup("procEventoNFe"));
		Assert.assertNull(XMLTypes.lookup("nota"));
		// Event code 210240 resolves to its event type; an unknown code gives null.
		Assert.assertEquals(XMLTypes.NFE_EVENTO_ENVIO_MANIFESTACAO_OPERACAO_NAO_REALIZADA, XMLTypes.lookupPorCodigoIdentificacao("210240"));
		Assert.assertNull(XMLTypes.lookupPorCodigoIdentificacao("999999"));
	}

	@Test
	public void converteEntreEnumsEBuscaNoArray() {
		Assert.assertEquals(Versao.SOAP1_2, EnumUtil.convertTo(PROTOCOLO.SOAP1_2, Versao.class));
		Assert.assertNull(EnumUtil.convertTo((PROTOCOLO) null, Versao.class));
		try {
			// PROCNFE has no constant of the same name in Versao, so the conversion throws with a
			// cause.
			EnumUtil.convertTo(XMLTypes.PROCNFE, Versao.class);
			Assert.fail();
		} catch (IllegalArgumentException e) {
			Assert.assertNotNull(e.getCause());
		}
		Assert.assertEquals(Versao.SOAP1_2, EnumUtil.getEnumValue("SOAP1_2", Versao.values()));
		// "soap1_2" does not match by exact case, and the result is SOAP1_1, the first constant of
		// the array.
		Assert.assertEquals(Versao.SOAP1_1, EnumUtil.getEnumValue("soap1_2", Versao.values()));
	}
}
