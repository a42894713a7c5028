package br.com.norsanix.commons.xml.assinatura;

import org.w3c.dom.Document;

/**
 * assinar takes the XML as a String and returns a String. transformarDocumentToString gives that
 * String form from a DOM Document.
 */
public interface AssinarXMLService {

	/**
	 * 
	 * <p>Adiciona a tag (Assinatura) de um arquivo XML.</p>
	 * @param xml
	 * @param nomeAlias
	 * @param contraPrimeiroCertificado
	 * @param senha
	 * @param localArquivoCertificado
	 * @return
	 * @throws Exception
	 */
	public String assinar(
			String xml,
			String nomeAlias,
			boolean contraPrimeiroCertificado,
			String senha,
			String localArquivoCertificado) 
	throws Exception;
	
	
	/**
	 *  <p>Transforma o DOM do XML assinado em String.</p>.
	 * @param doc
	 * @return
	 * @throws Exception
	 */
	public String transformarDocumentToString(Document doc) throws Exception;
	
	
	
}
