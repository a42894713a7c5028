/*
 * Exercises MirrorUtil's reflection helpers on CertificadoVO: constructing it, writing and reading
 * the alias field by name, and listing its fields, three in all.
 */
package br.com.norsanix.mirror;

import br.com.norsanix.commons.certificate.CertificadoVO;

import org.junit.Assert;
import org.junit.Test;

public class MirrorUtilTest {

	@Test
	public void constroiGravaELeCampo() {
		CertificadoVO certificado = MirrorUtil.invokeConstrutor(CertificadoVO.class);
		// setValueField takes the value first and the field name second.
		MirrorUtil.setValueField(certificado, "cliente", "alias");
		Assert.assertEquals("cliente", certificado.getAlias());
		Assert.assertEquals("cliente", MirrorUtil.getValueField(certificado, "alias"));
		Assert.assertEquals(3, MirrorUtil.getFields(certificado).size());
	}
}
