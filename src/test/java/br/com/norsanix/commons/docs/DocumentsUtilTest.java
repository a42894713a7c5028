/*
 * Exercises DocumentsUtil's text cleaning and decoding and ExpressionRegularUtility's find and
 * replace on small inputs.
 */
package br.com.norsanix.commons.docs;

import org.junit.Assert;
import org.junit.Test;

public class DocumentsUtilTest {

	@Test
	public void limpaTextoDeDocumentos() throws Exception {
		// '/' becomes %2F and a space becomes %20, while '-' and '.' are kept.
		Assert.assertEquals("a%2Fb%20c-d.e", DocumentsUtil.replaceAsciiToHex("a/b c-d.e"));
		Assert.assertEquals("abcde", DocumentsUtil.removeEspecialChar("a/b c-d.e"));
		// '+' is kept while spaces, parentheses and the hyphen are dropped; null gives an empty
		// string.
		Assert.assertEquals("+551198765432", DocumentsUtil.onlyNum("+55 (11) 9876-5432"));
		Assert.assertEquals("", DocumentsUtil.onlyNum(null));
		// Known entities are decoded and unknown ones left as they are, and the run "  \n "
		// collapses to one space.
		Assert.assertEquals("Ação <b> & &desconhecida; x", DocumentsUtil.escapeHTMLToLiteral("A&ccedil;&atilde;o &lt;b&gt; &amp; &desconhecida;  \n x"));
		// Handles both numeric references (&#33; gives '!') and percent codes in the same string.
		Assert.assertEquals("a!b c%2F", DocumentsUtil.escapeURLToLiteral("a&#33;b%20c%2F"));
		Assert.assertEquals("Rua das Flores, nº 10/A", DocumentsUtil.escapeURLToLiteral("Rua%20das%20Flores&#44;&#32;n&#186;&#32;10&#47;A"));
		Assert.assertEquals("x y", DocumentsUtil.escapeURLToLiteral(new StringBuffer("x%20y")).toString());
	}

	@Test
	public void expressoesRegulares() throws Exception {
		// find concatenates every match: in "a1b2" these are "1" and "2", giving "12"; no match
		// gives "".
		Assert.assertEquals("12", ExpressionRegularUtility.find("a1b2", "[0-9]"));
		Assert.assertEquals("", ExpressionRegularUtility.find("   ", "[0-9]"));
		Assert.assertEquals("a#b#", ExpressionRegularUtility.replace(new StringBuffer("a1b2"), "[0-9]", "#"));
		Assert.assertEquals("a1b2", ExpressionRegularUtility.replace(new StringBuffer("a1b2"), "z", "#"));
		// Replacing every character leaves an empty string, not null.
		Assert.assertEquals("", ExpressionRegularUtility.replace(new StringBuffer("2024"), "[0-9]", ""));
	}
}
