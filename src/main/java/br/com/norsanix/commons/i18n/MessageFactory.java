/*
 * Caches resource bundles under a key the caller picks, loading each one on first request with the
 * locale LocaleFactory gives at that moment and reusing it afterwards.
 */
package br.com.norsanix.commons.i18n;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

public class MessageFactory {
	
	private static Map<String, ResourceBundle> mapResources = null;
	
	/**
	 * @param identidadeMensagem Identificador do bundle no cache
	 * @param diretorioMensagens Nome base do bundle
	 * @return ResourceBundle das mensagens
	 */
	public static ResourceBundle getInstance(String identidadeMensagem, String diretorioMensagens) {
		
		if(mapResources == null) {
			mapResources = new HashMap<String, ResourceBundle>();
		}

		// The lookup uses only the key, so a later call with the same key but another base name,
		// or after the locale changed, gets the bundle loaded first.
		ResourceBundle bundle = mapResources.get(identidadeMensagem);

		if(bundle == null) {
			Locale locale = getLocale();
			bundle = ResourceBundle.getBundle(diretorioMensagens, locale);
			mapResources.put(identidadeMensagem, bundle);
			return bundle;
		}

		return bundle;
		
	}

	
	private static Locale getLocale()
	{
		return LocaleFactory.getLocale();
	}
	
}
