package br.com.norsanix.commons.xml;

import br.com.norsanix.commons.enums.XMLTypes;
import br.com.norsanix.commons.xml.xpath.XPathReader;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Utilitário para descobrir o tipo de um arquivo xml a partir de uma tag isolada.
 */
public final class XMLRecognizer {
	
	/**
	 * Caminho para o tipo do evento, a partir da tag raiz procEventoNFe.
	 */
	private static final String CAMINHO_TIPO_EVENTO = "procEventoNFe/retEvento/infEvento/tpEvento"; 
	
	
	
	/**
	 *  <p>Identifica o tipo do xml pela primeira tag ou, para eventos, pelo código do evento.</p>
	 * @throws Exception 
	 */
	public static XMLTypes recognazer(String xml) throws Exception{

		// The pattern finds the first element name followed by whitespace. "<?xml " is skipped
		// because '?' is not \w, and "<procEventoNFe versao=" yields "<procEventoNFe ".
		Pattern pattern = Pattern.compile("<\\w+\\s");
		Matcher matcher = pattern.matcher(xml);
		if(!matcher.find() ){
			throw new Exception("Não parece ser um xml válido");
		}
		String tag = matcher.group();
		// Example: "<procEventoNFe " becomes "procEventoNFe".
		tag = isolaTag(tag);
		XMLTypes tipo = null;
		//fora de procNFe e cancNFe, o tipo vem do código do evento
		if(!tag.startsWith(XMLTypes.PROCNFE.getTag()) && !tag.startsWith(XMLTypes.CANCNFE.getTag()) ){
			XPathReader reader = new XPathReader(xml, true);
			String codigo = reader.readString(CAMINHO_TIPO_EVENTO);
			// For all other roots, the event code at CAMINHO_TIPO_EVENTO decides the type.
			tipo = XMLTypes.lookupPorCodigoIdentificacao(codigo);
		}else{
			tipo = XMLTypes.lookup(tag);
		}
		
		// A null result from either lookup becomes an exception, so this method never returns
		// null.
		if(tipo != null){
			return tipo;
		}
		throw new Exception("Tag: "+tag+" não parece ser válida");

	}
	
	/**
	 *  <p>Identifica o tipo do xml pela primeira tag.</p>
	 * @throws Exception 
	 */
	public static XMLTypes recognazer(byte[] valor) throws Exception{

		// This variant always looks up by the tag name and never reads an event code.
		String xml = new String(valor);
		Pattern pattern = Pattern.compile("<\\w+\\s");
		Matcher matcher = pattern.matcher(xml);

		if(!matcher.find() ){
			throw new Exception("Não parece ser um xml válido");
		}
		String tag = matcher.group();
		tag = isolaTag(tag);
		XMLTypes retorno = XMLTypes.lookup(tag);
		if(retorno != null){
			return  retorno;
		}
		throw new Exception( "Tag: "+tag+" não encontrada");

	}

	/**
	 *  <p>Remove espaços e o caractere '&lt;' inicial da tag.</p>
	 * @param tag
	 * @return
	 */
	private static String isolaTag(String tag){
		tag = tag.trim();
		tag = tag.subSequence(1, tag.length()).toString();
		
		
		return tag;
	}

}
