/*
 * Checks that BaseSixtyFour round-trips a string and passes null through in both directions.
 */
package br.com.norsanix.commons.criptografia;

import org.junit.Assert;
import org.junit.Test;

public class BaseSixtyFourTest {

	@Test
	public void idaEVoltaENuloContinuaNulo() throws Exception {
		BaseSixtyFour base = new BaseSixtyFour();
		String cifrado = base.criptografar("senha do usuario");
		// The ciphertext must not contain the plain word.
		Assert.assertFalse(cifrado.contains("senha"));
		Assert.assertEquals("senha do usuario", base.desCriptografar(cifrado));
		Assert.assertNull(base.criptografar(null));
		Assert.assertNull(base.desCriptografar(null));
	}
}
