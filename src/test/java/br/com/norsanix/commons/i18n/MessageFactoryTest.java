/*
 * Checks that LocaleFactory holds one locale for everyone, and that MessageFactory caches each
 * bundle under its identity key and ignores later locale changes for a key already used.
 */
package br.com.norsanix.commons.i18n;

import java.util.Locale;

import org.junit.Assert;
import org.junit.Test;

public class MessageFactoryTest {

	@Test
	public void bundleNoLocaleCompartilhadoEGuardadoPelaIdentidade() {
		// pt_BR is the default before any change.
		Assert.assertEquals(new Locale("pt", "BR"), LocaleFactory.getLocale());
		Assert.assertEquals("Olá", MessageFactory.getInstance("teste.pt", "mensagens.teste").getString("saudacao"));

		// The argument order is country first, then language.
		Locale ingles = new LocaleFactory().getLocale("US", "en");
		Assert.assertEquals(Locale.US, ingles);
		// Calling the instance method replaces the shared static locale.
		Assert.assertSame(ingles, LocaleFactory.getLocale());
		try {
			// a identidade já usada devolve o bundle guardado
			Assert.assertEquals("Olá", MessageFactory.getInstance("teste.pt", "mensagens.teste").getString("saudacao"));
			Assert.assertEquals("Hello", MessageFactory.getInstance("teste.en", "mensagens.teste").getString("saudacao"));
		} finally {
			// Restores pt_BR so other tests see the default locale.
			new LocaleFactory().getLocale("BR", "pt");
		}
	}
}
