package br.com.norsanix.commons.xml.jaxb;

import br.com.norsanix.commons.xml.validator.SAXContentHandler;

/**
 * Guarda o caminho dos nós percorridos na validação do JAXB, para CustomSchema.getDequeMessages.
 */
public class JAXBContentHandler extends SAXContentHandler {
}
