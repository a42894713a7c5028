package br.com.norsanix.commons.xml.validator;

import java.util.ArrayDeque;
import java.util.Deque;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Guarda o caminho dos elementos abertos, a raiz primeiro, para compor a mensagem de campo inválido.
 */
public class SAXContentHandler extends DefaultHandler {

	private Deque<String> path = new ArrayDeque<String>();

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
		path.addLast(localName == null || localName.length() == 0 ? qName : localName);
	}

	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException {
		path.pollLast();
	}

	public Deque<String> getPath() {
		return path;
	}
}
