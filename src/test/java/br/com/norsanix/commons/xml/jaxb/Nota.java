/*
 * JAXB model for the test document: fields are bound directly, emitente precedes descricao as
 * propOrder fixes, and emitente starts non-null so tests can set its cnpj at once.
 */
package br.com.norsanix.commons.xml.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Classe JAXB dos testes, no formato de src/test/resources/xml/nota.xsd.
 */
@XmlRootElement(name = "nota")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(propOrder = { "emitente", "descricao" })
public class Nota {

	@XmlAccessorType(XmlAccessType.FIELD)
	public static class Emitente {
		public String cnpj;
	}

	public Emitente emitente = new Emitente();

	public String descricao;
}
