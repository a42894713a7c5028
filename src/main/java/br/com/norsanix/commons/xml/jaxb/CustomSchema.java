/*
 * Delegates validation to a wrapped Schema while a JAXBContentHandler records the nodes passed, so
 * that a failure can be reported with its field path. There is one handler per instance, and it is
 * set on every ValidatorHandler handed out. Validators from newValidator get no such handler and
 * record nothing.
 */
package br.com.norsanix.commons.xml.jaxb;

import java.util.Deque;
import java.util.Iterator;

import javax.xml.validation.Schema;
import javax.xml.validation.Validator;
import javax.xml.validation.ValidatorHandler;

/**
 * Schema que delega a validação ao schema original e registra, via JAXBContentHandler,
 * o caminho dos nós percorridos para compor mensagens de campo inválido.
 */
public class CustomSchema extends Schema {

	private Schema schema;
	private JAXBContentHandler contentHandler;
	
	public CustomSchema(Schema schema) {
		super();
		this.schema = schema;
		this.contentHandler = new JAXBContentHandler();
	}

	@Override
	public Validator newValidator() {
		return this.schema.newValidator();
	}

	@Override
	public ValidatorHandler newValidatorHandler() {
		ValidatorHandler validatorHandler = this.schema.newValidatorHandler();
		validatorHandler.setContentHandler(this.contentHandler);
		return validatorHandler;
	}	
	
	/**
	 * Joins the recorded nodes in iteration order. With nodes a and b the result is "INVALID FIELD
	 * [ a > b > ]" plus the line separator; with no nodes it is an empty string, so callers can
	 * always prepend it.
	 */
	public String getDequeMessages() {
		int i= 0;
		StringBuffer sb = new StringBuffer();
		sb.append("INVALID FIELD [ ");
		Deque<String> deque = this.contentHandler.getPath();
		Iterator<String> it = deque.iterator();
		while (it.hasNext()) {
			String node = it.next();
			sb.append(node + " > ");
			i++;
		}
		sb.append("]");
		return i > 0 ? sb.toString() + System.getProperty("line.separator") : "";
	}
}
