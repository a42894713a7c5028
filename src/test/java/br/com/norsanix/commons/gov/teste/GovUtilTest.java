/*
 * Exercises the static CPF and CNPJ helpers of GovUtil with JUnit 4 tests, grouped by operation:
 * validity checks for digit-only and masked input, formatting, unformatting, and the AndValid
 * variants. Each test calls one helper inside a try block, stores any thrown exception in a local,
 * then asserts on that exception and on the returned value or the variable the result would have
 * been written to. Tests share no state, so their order does not matter.
 */
package br.com.norsanix.commons.gov.teste;

import br.com.norsanix.commons.gov.CNPJNotValidException;
import br.com.norsanix.commons.gov.CPFNotValidException;
import br.com.norsanix.commons.gov.GovUtil;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class GovUtilTest {

	/**
	 * JUnit 4 builds a fresh instance per test through this public no-argument constructor.
	 */
	public GovUtilTest() {
	}

	/**
	 * Runs before every test but does nothing, so no fixture is shared between tests.
	 */
	@Before
	public void setUp() throws Exception {
	}

	@After
	public void tearDown() throws Exception {
	}

	@Test
	public void testIsValidCPNJNotFormated1() {
		// Catching every Exception into a local lets one method assert both that nothing was
		// thrown and what was returned.
		Exception ex = null;
		boolean test = false;

		try {
			// A 14-digit CNPJ with no punctuation is expected to pass the digit-only check without
			// throwing.
			test = GovUtil.isValidCPNJNotFormated("17806254000102");
		} catch (Exception e) {
			ex = e;
		}

		Assert.assertNull(ex);
		Assert.assertTrue(test);
	}

	@Test
	public void testIsValidCPNJNotFormated2() {
		Exception ex = null;
		boolean test = false;

		try {
			// The masked form must give false rather than an exception, so this check does not
			// strip punctuation before validating.
			test = GovUtil.isValidCPNJNotFormated("17.806.254/0001-02");
		} catch (Exception e) {
			ex = e;
		}

		Assert.assertNull(ex);
		Assert.assertFalse(test);
	}

	@Test
	public void testIsValidCPNJNotFormated3() {
		Exception ex = null;
		boolean test = false;

		try {
			// Too few digits are reported through the boolean result, not by throwing.
			test = GovUtil.isValidCPNJNotFormated("17");
		} catch (Exception e) {
			ex = e;
		}

		Assert.assertNull(ex);
		Assert.assertFalse(test);
	}

	@Test
	public void testIsValidCPNJFormated1() {
		Exception ex = null;
		boolean test = false;

		try {
			// The masked counterpart of the first test: the formatted check accepts the dots,
			// slash and dash.
			test = GovUtil.isValidCPNJFormated("17.806.254/0001-02");
		} catch (Exception e) {
			ex = e;
		}

		Assert.assertNull(ex);
		Assert.assertTrue(test);
	}

	@Test
	public void testIsValidCPNJFormated2() {
		Exception ex = null;
		boolean test = false;

		try {
			// Bare digits fail the formatted check, so the mask is required there.
			test = GovUtil.isValidCPNJFormated("17806254000102");
		} catch (Exception e) {
			ex = e;
		}

		Assert.assertNull(ex);
		Assert.assertFalse(test);
	}

	@Test
	public void testIsValidCPNJFormated3() {
		Exception ex = null;
		boolean test = false;

		try {
			// Nine digits with no mask must also give false without an exception.
			test = GovUtil.isValidCPNJFormated("178062542");
		} catch (Exception e) {
			ex = e;
		}

		Assert.assertNull(ex);
		Assert.assertFalse(test);
	}

	@Test
	public void testIsValidCPFNotFormated1() {
		Exception ex = null;
		boolean test = false;

		try {
			// An 11-digit CPF with no punctuation is expected to be valid.
			test = GovUtil.isValidCPFNotFormated("64390876147");
		} catch (Exception e) {
			ex = e;
		}

		Assert.assertNull(ex);
		Assert.assertTrue(test);
	}

	@Test
	public void testIsValidCPFNotFormated2() {
		Exception ex = null;
		boolean test = false;

		try {
			// As with CNPJ, the digit-only CPF check rejects masked input instead of throwing.
			test = GovUtil.isValidCPFNotFormated("643.908.761-47");
		} catch (Exception e) {
			ex = e;
		}

		Assert.assertNull(ex);
		Assert.assertFalse(test);
	}

	@Test
	public void testIsValidCPFNotFormated3() {
		Exception ex = null;
		boolean test = false;

		try {
			// Nine digits instead of eleven give false.
			test = GovUtil.isValidCPFNotFormated("643976147");
		} catch (Exception e) {
			ex = e;
		}

		Assert.assertNull(ex);
		Assert.assertFalse(test);
	}

	@Test
	public void testIsValidCPFFormated1() {
		Exception ex = null;
		boolean test = false;

		try {
			// The masked CPF of the earlier digit-only test is accepted by the formatted check.
			test = GovUtil.isValidCPFFormated("643.908.761-47");
		} catch (Exception e) {
			ex = e;
		}

		Assert.assertNull(ex);
		Assert.assertTrue(test);
	}

	@Test
	public void testIsValidCPFFormated2() {
		Exception ex = null;
		boolean test = false;

		try {
			// Bare digits fail the formatted CPF check.
			test = GovUtil.isValidCPFFormated("64390876147");
		} catch (Exception e) {
			ex = e;
		}

		Assert.assertNull(ex);
		Assert.assertFalse(test);
	}

	@Test
	public void testIsValidCPFFormated3() {
		Exception ex = null;
		boolean test = false;

		try {
			// Eight digits give false with no exception.
			test = GovUtil.isValidCPFFormated("64390876");
		} catch (Exception e) {
			ex = e;
		}

		Assert.assertNull(ex);
		Assert.assertFalse(test);
	}

	@Test
	public void testFormatCPF1() {
		Exception ex = null;
		String cpf = "46995473973";

		try {
			// Expected grouping is 3-3-3-2 digits: "46995473973" becomes "469.954.739-73".
			cpf = GovUtil.formatCPF(cpf);
		} catch (Exception e) {
			ex = e;
		}

		Assert.assertNull(ex);
		Assert.assertEquals("469.954.739-73", cpf);
	}

	@Test
	public void testFormatCPF2() {
		Exception ex = null;
		String cpf = "46995473974";

		try {
			// Changing only the last digit from 3 to 4 makes formatCPF throw CPFNotValidException,
			// so formatting also validates.
			cpf = GovUtil.formatCPF(cpf);
		} catch (Exception e) {
			ex = e;
		}

		Assert.assertNotNull(ex);
		Assert.assertTrue(ex instanceof CPFNotValidException);
		// Because the call threw, the assignment never ran and cpf still holds its starting value.
		Assert.assertEquals("46995473974", cpf);
	}

	@Test
	public void testFormatCPF3() {
		Exception ex = null;
		String cpf = "46995473974";

		try {
			// Null gives IllegalArgumentException, a different type from the invalid-number
			// exception, so callers can tell missing input from bad digits.
			cpf = GovUtil.formatCPF(null);
		} catch (Exception e) {
			ex = e;
		}

		Assert.assertNotNull(ex);
		Assert.assertTrue(ex instanceof IllegalArgumentException);
		Assert.assertEquals("46995473974", cpf);
	}

	@Test
	public void testFormatCNPJ1() {
		Exception ex = null;
		String cnpj = "20526574000105";

		try {
			// Expected grouping is 2-3-3/4-2 digits: "20526574000105" becomes
			// "20.526.574/0001-05".
			cnpj = GovUtil.formatCNPJ(cnpj);
		} catch (Exception e) {
			ex = e;
		}

		Assert.assertNull(ex);
		Assert.assertEquals("20.526.574/0001-05", cnpj);
	}

	@Test
	public void testFormatCNPJ2() {
		Exception ex = null;
		String cnpj = "20526574000155";

		try {
			// Ending in 55 instead of 05 makes formatCNPJ throw CNPJNotValidException.
			cnpj = GovUtil.formatCNPJ(cnpj);
		} catch (Exception e) {
			ex = e;
		}

		Assert.assertNotNull(ex);
		Assert.assertTrue(ex instanceof CNPJNotValidException);
		Assert.assertEquals("20526574000155", cnpj);
	}

	@Test
	public void testFormatCNPJ3() {
		Exception ex = null;
		String cnpj = "20526574000155";

		try {
			// Null input to formatCNPJ gives IllegalArgumentException, matching the CPF case.
			cnpj = GovUtil.formatCNPJ(null);
		} catch (Exception e) {
			ex = e;
		}

		Assert.assertNotNull(ex);
		Assert.assertTrue(ex instanceof IllegalArgumentException);
		Assert.assertEquals("20526574000155", cnpj);
	}

	@Test
	public void testUnformatCPF1() {
		Exception ex = null;
		String cpf = "583.334.797-15";

		try {
			// Unformatting drops the dots and dash: "583.334.797-15" becomes "58333479715".
			cpf = GovUtil.unformatCPF(cpf);
		} catch (Exception e) {
			ex = e;
		}

		Assert.assertNull(ex);
		Assert.assertEquals("58333479715", cpf);
	}

	@Test
	public void testUnformatCPF2() {
		Exception ex = null;
		String cpf = "583.334.125-15";

		try {
			// Altered middle digits make unformatCPF throw CPFNotValidException, so it validates
			// as well as strips.
			cpf = GovUtil.unformatCPF(cpf);
		} catch (Exception e) {
			ex = e;
		}

		Assert.assertNotNull(ex);
		Assert.assertTrue(ex instanceof CPFNotValidException);
		Assert.assertEquals("583.334.125-15", cpf);
	}

	@Test
	public void testUnformatCPF3() {
		Exception ex = null;
		String cpf = "583.334.125-15";

		try {
			cpf = GovUtil.unformatCPF(null);
		} catch (Exception e) {
			ex = e;
		}

		Assert.assertNotNull(ex);
		Assert.assertTrue(ex instanceof IllegalArgumentException);
		Assert.assertEquals("583.334.125-15", cpf);
	}

	@Test
	public void testUnformatCNPJ1() {
		Exception ex = null;
		String cnpj = "22.827.620/0001-31";

		try {
			// Dots, slash and dash are removed: "22.827.620/0001-31" becomes "22827620000131".
			cnpj = GovUtil.unformatCNPJ(cnpj);
		} catch (Exception e) {
			ex = e;
		}

		Assert.assertNull(ex);
		Assert.assertEquals("22827620000131", cnpj);
	}

	@Test
	public void testUnformatCNPJ2() {
		Exception ex = null;
		String cnpj = "22.827.620/1111-31";

		try {
			// With 1111 in place of 0001 the number fails validation and unformatCNPJ throws.
			cnpj = GovUtil.unformatCNPJ(cnpj);
		} catch (Exception e) {
			ex = e;
		}

		Assert.assertNotNull(ex);
		Assert.assertTrue(ex instanceof CNPJNotValidException);
		Assert.assertEquals("22.827.620/1111-31", cnpj);
	}

	@Test
	public void testUnformatCNPJ3() {
		Exception ex = null;
		String cnpj = "22.827.620/1111-31";

		try {
			// Null to unformatCNPJ gives IllegalArgumentException and leaves cnpj unchanged.
			cnpj = GovUtil.unformatCNPJ(null);
		} catch (Exception e) {
			ex = e;
		}

		Assert.assertNotNull(ex);
		Assert.assertTrue(ex instanceof IllegalArgumentException);
		Assert.assertEquals("22.827.620/1111-31", cnpj);
	}

	@Test
	public void testFormatCPFAndValid1() {
		Exception ex = null;
		String cpf = "50431173460";

		try {
			// Gives the same masked shape as formatCPF: "50431173460" becomes "504.311.734-60".
			cpf = GovUtil.formatCPFAndValid(cpf);
		} catch (Exception e) {
			ex = e;
		}

		Assert.assertNull(ex);
		Assert.assertEquals("504.311.734-60", cpf);
	}

	@Test
	public void testFormatCPFAndValid2() {
		Exception ex = null;
		String cpf = "50431173460";

		try {
			cpf = GovUtil.formatCPFAndValid(null);
		} catch (Exception e) {
			ex = e;
		}

		Assert.assertNotNull(ex);
		Assert.assertTrue(ex instanceof IllegalArgumentException);
		Assert.assertEquals("50431173460", cpf);
	}

	@Test
	public void testFormatCPFAndValid3() {
		Exception ex = null;
		String cpf = "50431173000";

		try {
			// Ending in 000 fails validation, so CPFNotValidException is thrown and cpf stays
			// unformatted.
			cpf = GovUtil.formatCPFAndValid(cpf);
		} catch (Exception e) {
			ex = e;
		}

		Assert.assertNotNull(ex);
		Assert.assertTrue(ex instanceof CPFNotValidException);
		Assert.assertEquals("50431173000", cpf);
	}

	@Test
	public void testFormatCNPJAndValid1() {
		Exception ex = null;
		String cnpj = "73620111000174";

		try {
			// "73620111000174" becomes "73.620.111/0001-74" with no exception.
			cnpj = GovUtil.formatCNPJAndValid(cnpj);
		} catch (Exception e) {
			ex = e;
		}

		Assert.assertNull(ex);
		Assert.assertEquals("73.620.111/0001-74", cnpj);
	}

	@Test
	public void testFormatCNPJAndValid2() {
		Exception ex = null;
		String cnpj = "73620111000100";

		try {
			// Null is checked first; the invalid starting value of cnpj is never passed in.
			cnpj = GovUtil.formatCNPJAndValid(null);
		} catch (Exception e) {
			ex = e;
		}

		Assert.assertNotNull(ex);
		Assert.assertTrue(ex instanceof IllegalArgumentException);
		Assert.assertEquals("73620111000100", cnpj);
	}

	@Test
	public void testFormatCNPJAndValid3() {
		Exception ex = null;
		String cnpj = "73620111000100";

		try {
			// Ending in 00 fails validation with CNPJNotValidException.
			cnpj = GovUtil.formatCNPJAndValid(cnpj);
		} catch (Exception e) {
			ex = e;
		}

		Assert.assertNotNull(ex);
		Assert.assertTrue(ex instanceof CNPJNotValidException);
		Assert.assertEquals("73620111000100", cnpj);
	}

	@Test
	public void testUnformatCPFAndValid1() {
		Exception ex = null;
		String cpf = "725.135.375-05";

		try {
			// "725.135.375-05" becomes "72513537505" with no exception.
			cpf = GovUtil.unformatCPFAndValid(cpf);
		} catch (Exception e) {
			ex = e;
		}

		Assert.assertNull(ex);
		Assert.assertEquals("72513537505", cpf);
	}

	@Test
	public void testUnformatCPFAndValid2() {
		Exception ex = null;
		String cpf = "725.135.000-05";

		try {
			// With 000 replacing 375 the CPF is rejected and the masked input is kept.
			cpf = GovUtil.unformatCPFAndValid(cpf);
		} catch (Exception e) {
			ex = e;
		}

		Assert.assertNotNull(ex);
		Assert.assertTrue(ex instanceof CPFNotValidException);
		Assert.assertEquals("725.135.000-05", cpf);
	}

	@Test
	public void testUnformatCPFAndValid3() {
		Exception ex = null;
		String cpf = "725.135.000-05";

		try {
			cpf = GovUtil.unformatCPFAndValid(null);
		} catch (Exception e) {
			ex = e;
		}

		Assert.assertNotNull(ex);
		Assert.assertTrue(ex instanceof IllegalArgumentException);
		Assert.assertEquals("725.135.000-05", cpf);
	}

	@Test
	public void testUnformatCNPJAndValid() {
		Exception ex = null;
		String cnpj = "27.363.669/0001-02";

		try {
			// "27.363.669/0001-02" becomes "27363669000102" with no exception.
			cnpj = GovUtil.unformatCNPJAndValid(cnpj);
		} catch (Exception e) {
			ex = e;
		}

		Assert.assertNull(ex);
		Assert.assertEquals("27363669000102", cnpj);
	}

	@Test
	public void testUnformatCNPJAndValid2() {
		Exception ex = null;
		String cnpj = "27.363.669/0111-02";

		try {
			// With 0111 in place of 0001 the number is rejected with CNPJNotValidException.
			cnpj = GovUtil.unformatCNPJAndValid(cnpj);
		} catch (Exception e) {
			ex = e;
		}

		Assert.assertNotNull(ex);
		Assert.assertTrue(ex instanceof CNPJNotValidException);
		Assert.assertEquals("27.363.669/0111-02", cnpj);
	}

	@Test
	public void testUnformatCNPJAndValid3() {
		Exception ex = null;
		String cnpj = "27.363.669/0111-02";

		try {
			// Null gives IllegalArgumentException, so cnpj keeps its masked starting value.
			cnpj = GovUtil.unformatCNPJAndValid(null);
		} catch (Exception e) {
			ex = e;
		}

		Assert.assertNotNull(ex);
		Assert.assertTrue(ex instanceof IllegalArgumentException);
		Assert.assertEquals("27.363.669/0111-02", cnpj);
	}
}
