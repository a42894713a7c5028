/*
 * Holds one lazily created W3C XML Schema SchemaFactory. getIntance is synchronized, so concurrent
 * first calls still create a single instance. The factory itself is shared, and JaxbUtils locks it
 * while building schemas.
 */
package br.com.norsanix.commons.xml.jaxb;

import javax.xml.XMLConstants;
import javax.xml.validation.SchemaFactory;

/**
 * Implementação SINGLETON de um SchemaFactory
 */
public class SchemaSingleton{
	
	private static SchemaSingleton schemaSingleton;
	private SchemaFactory schemaFactory;

	private SchemaSingleton() {
		super();
		this.schemaFactory = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);
	}
	
	public static synchronized SchemaSingleton getIntance() {
		if(schemaSingleton == null){
			schemaSingleton = new SchemaSingleton();
		}
		return schemaSingleton;
	}
	
	public SchemaFactory getSchemaFactory() {
		return this.schemaFactory;
	}
	
	
}
