package br.com.norsanix.commons.i18n;

import java.util.Locale;

/**
 * Holds one static Locale shared by the whole process; any caller can replace it for everyone.
 */
public class LocaleFactory {

	private static Locale locale = null;
	
	/**
	 * Obtem o Locale,  se o mesmo ainda nao foi setado sera setado o Default
	 * 
	 * @return Locale  
	 */
	public static Locale getLocale() {
		// Falls back to pt_BR only when nothing has been set yet.
		if(locale == null) {
			obterLocalePadrao();
		}		

		return locale;
	}
	
	/**
	 * Obtem o Locale, se o mesmo ainda nao foi setado sera setado o Default ou 
	 * o setado nao tem os parametros solicitados
	 * 
	 * @param pais Pais do Locale
	 * @param lingua Lingua do Locale
	 * @return Locale 
	 */
	public Locale getLocale(String pais, String lingua) {
		// Reuses the held Locale only if both language and country match. Otherwise the shared one
		// is replaced for all callers.
		if(locale != null && locale.getLanguage().equals(lingua) && locale.getCountry().equals(pais)) {
			return locale;
		}

		obterLocale(pais, lingua);
		return locale;
	}
	
	private void obterLocale(String pais, String lingua) {
		// Locale takes language first, so the arguments are swapped relative to this method's
		// parameters.
		locale = new Locale(lingua, pais);
	}

	private static void obterLocalePadrao() {
		locale = new Locale("pt", "BR");
	}

}
