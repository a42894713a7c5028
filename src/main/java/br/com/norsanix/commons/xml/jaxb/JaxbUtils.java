/*
 * Static helpers that turn objects into XML and back through JAXB, each either building a
 * JAXBContext from a class or package or using one supplied by the caller. Marshalling to a
 * String, and the String unmarshal that takes a Schema, wrap the schema in a CustomSchema, so a
 * validation error message carries the path of nodes the validator had reached. Schemas are built
 * from XSD sources through the single factory in SchemaSingleton. Those built from a file path are
 * cached by that path in SCHEMAS until clearSchemas drops the whole map.
 */
package br.com.norsanix.commons.xml.jaxb;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.MarshalException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.UnmarshalException;
import javax.xml.bind.Unmarshaller;
import javax.xml.transform.Source;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import org.w3c.dom.Node;
import org.xml.sax.SAXException;

public class JaxbUtils {

	/**
	 * Keys handed through to Marshaller.setProperty by the overloads that take a property map;
	 * XML_ENCODING also picks the charset used to turn the marshalled bytes back into a String.
	 */
	public static final String XML_DECLARATION = "com.sun.xml.bind.xmlDeclaration";
	public static final String XML_ENCODING = "jaxb.encoding";
	
	/**
	 * Cache from XSD path to Schema, created lazily and only read or written inside the
	 * class-locked getSchema(String) and clearSchemas.
	 */
	private static Map<String, Schema> SCHEMAS = null;

	/**
	 * Builds a new context for klass per call and marshals with default marshaller properties and
	 * no schema.
	 */
	public static <T extends Object> void marshal(Class<T> klass, Object obj, OutputStream out) throws JAXBException {
		JAXBContext context = JAXBContext.newInstance(klass);
		context.createMarshaller().marshal(obj, out);
	}

	public static <T extends Object> void marshal(Class<T> klass, Object obj, Node node) throws JAXBException {
		JAXBContext context = JAXBContext.newInstance(klass);
		context.createMarshaller().marshal(obj, node);
	}

	@Deprecated
	public static <T extends Object> String marshal(T t, Schema schema, Map<String, Object> properties)
			throws JAXBException {
		JAXBContext context = JAXBContext.newInstance(t.getClass());
		// Like the JAXBContext overload, the bytes are decoded with XML_ENCODING, or UTF-8.
		return marshal(context, t, schema, properties);
	}

	public static <T extends Object> String marshal(JAXBContext context, T t, Schema schema, Map<String, Object> properties)
			throws JAXBException {
		try {
			// Decodes with the encoding the properties give under XML_ENCODING, UTF-8 when there is none.
			Object encoding = properties != null ? properties.get(XML_ENCODING) : null;
			return JaxbUtils.marshaller(context, t, schema != null ? new CustomSchema(schema) : null, properties)
					.toString(encoding != null ? encoding.toString() : "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		// Reached only if the encoding is unsupported for decoding.
		return null;
	}

	/**
	 * The context comes from a context path, so any class bound in that package, or in
	 * colon-separated packages, can be marshalled.
	 */
	public static <T extends Object> String marshal(String pakkage, T t, Schema schema, Map<String, Object> properties)
			throws JAXBException {
		JAXBContext context = JAXBContext.newInstance(pakkage);
		return marshal(context, t, schema, properties);
	}

	/**
	 * Returns the writer passed in, now holding the XML.
	 */
	public static <T extends Object> Writer marshal(Class<T> klass, Object obj, Writer writer) throws JAXBException {
		JAXBContext context = JAXBContext.newInstance(klass);
		context.createMarshaller().marshal(obj, writer);
		return writer;
	}
	
	/**
	 * Runs one marshal into an in-memory buffer. The schema, if any, is set first so validation
	 * runs during marshal, then each property is set in the map's iteration order. A
	 * MarshalException with a schema becomes a JAXBException joining the node path with the cause:
	 * the path comes before the linked exception's message if there is one, otherwise after the
	 * exception's own message. Any other failure, such as a bad property in setProperty, becomes
	 * the cause of a new JAXBException.
	 */
	private static <T extends Object> ByteArrayOutputStream marshaller(JAXBContext context, T t, CustomSchema customSchema,
			Map<String, Object> properties) throws JAXBException {

		try {
			Marshaller marshaller = context.createMarshaller();
			ByteArrayOutputStream out = new ByteArrayOutputStream();

			if (customSchema != null) {
				marshaller.setSchema(customSchema);
			}
			if (properties != null) {
				Set<Map.Entry<String, Object>> entrySet = properties.entrySet();
				for (Iterator<Map.Entry<String, Object>> iterator = entrySet.iterator(); iterator.hasNext();) {
					Map.Entry<String, Object> next = iterator.next();
					marshaller.setProperty(next.getKey(), next.getValue());
				}
			}
			marshaller.marshal(t, out);
			return out;
		} catch (MarshalException e) {
			if (customSchema != null) {
				throw new JAXBException(e.getLinkedException() != null ? (customSchema.getDequeMessages() + e
						.getLinkedException().getMessage()) : (e.getMessage()) + customSchema.getDequeMessages());
			} else {
				throw new JAXBException(e);
			}
		} catch (Exception e) {
			throw new JAXBException(e);
		}
	}

	@Deprecated
	public static <T extends Object> T unmarshal(Class<T> klass, String xml) throws JAXBException {
		try {

			JAXBContext context = JAXBContext.newInstance(klass);
			// The XML string is read as characters, so no charset applies.
			return (T) context.createUnmarshaller().unmarshal(new StringReader(xml));

		} catch (Exception e) {
			throw new JAXBException(e);
		}
	}

	/**
	 * Reuses the caller's context, so no context is built per call; any failure, parse or
	 * validation errors included, reaches the caller as the cause of a new JAXBException.
	 */
	public static <T extends Object> T unmarshal(JAXBContext context, Class<T> klass, String xml) throws JAXBException {
		try {
			return (T) context.createUnmarshaller().unmarshal(new StringReader(xml));

		} catch (Exception e) {
			throw new JAXBException(e);
		}
	}
	
	/**
	 * Validation runs during unmarshal against schema, and a null schema turns validation off as
	 * Unmarshaller.setSchema defines. Errors carry no node path here because the schema is used as
	 * given.
	 */
	public static <T extends Object> T validAndUnmarshal(JAXBContext context, Class<T> klass, String xml, Schema schema) throws JAXBException {
		try {
			Unmarshaller unmarshaller = context.createUnmarshaller();
			unmarshaller.setSchema(schema);

			return (T) unmarshaller.unmarshal(new StringReader(xml));

		} catch (Exception e) {
			throw new JAXBException(e);
		}
	}
	
	public static <T extends Object> T validAndUnmarshal(JAXBContext context, Class<T> klass, Node node, Schema schema) throws JAXBException {
		try {
			Unmarshaller unmarshaller = context.createUnmarshaller();
			unmarshaller.setSchema(schema);
			return (T) unmarshaller.unmarshal(node);

		} catch (Exception e) {
			throw new JAXBException(e);
		}
	}
	
	@Deprecated
	public static <T extends Object> T unmarshal(String pakkage, Class<T> klass, String xml) throws JAXBException {
		try {

			// Turns the string into UTF-8 bytes before parsing. The root must come back as a
			// JAXBElement; otherwise the cast fails and is rethrown wrapped in a JAXBException
			// like any other error.
			JAXBContext context = JAXBContext.newInstance(pakkage);
			JAXBElement<T> element = (JAXBElement<T>) context.createUnmarshaller().unmarshal(
					new ByteArrayInputStream(xml.getBytes("UTF-8")));
			return element.getValue();

		} catch (Exception e) {
			throw new JAXBException(e);
		}
	}

	/**
	 * Same as the string form, but parses the given bytes directly, so the parser takes their
	 * encoding from the document itself.
	 */
	public static <T extends Object> T unmarshal(String pakkage, Class<T> klass, byte[] xml) throws JAXBException {
		try {

			JAXBContext context = JAXBContext.newInstance(pakkage);
			JAXBElement<T> element = (JAXBElement<T>) context.createUnmarshaller().unmarshal(
					new ByteArrayInputStream(xml));
			return element.getValue();

		} catch (Exception e) {
			throw new JAXBException(e);
		}
	}
	
	/**
	 * Unlike the package overloads, casts the unmarshalled root to T directly instead of
	 * unwrapping a JAXBElement.
	 */
	public static <T extends Object> T unmarshal(JAXBContext context, Class<T> klass,
			byte[] xml) throws JAXBException {
		try {

			return (T) context.createUnmarshaller().unmarshal(
					new ByteArrayInputStream(xml));

		} catch (Exception e) {
			throw new JAXBException(e);
		}
	}
	
	/**
	 * Has no try block, so a JAXBException from the context or from unmarshal reaches the caller
	 * unwrapped.
	 */
	@Deprecated
	public static <T extends Object> T unmarshal(Class<T> klass, byte[] xml) throws JAXBException {
		JAXBContext context = JAXBContext.newInstance(klass);
		return (T) context.createUnmarshaller().unmarshal(new ByteArrayInputStream(xml));

	}

	/**
	 * Like the two overloads below, builds a new context per call and lets JAXB exceptions,
	 * validation failures included, propagate without wrapping.
	 */
	public static <T extends Object> T validAndUnmarshal(Class<T> klass, byte[] xml, Schema schema) throws JAXBException {
		JAXBContext context = JAXBContext.newInstance(klass);
		Unmarshaller unmarshaller = context.createUnmarshaller();
		unmarshaller.setSchema(schema);

		return (T) unmarshaller.unmarshal(new ByteArrayInputStream(xml));

	}
	

	public static <T extends Object> T validAndUnmarshal(Class<T> klass, String xml, Schema schema) throws JAXBException {
		JAXBContext context = JAXBContext.newInstance(klass);
		Unmarshaller unmarshaller = context.createUnmarshaller();
		unmarshaller.setSchema(schema);

		return (T) unmarshaller.unmarshal(new StringReader(xml));

	}

	public static <T extends Object> T validAndUnmarshal(String pakkage, Class<T> klass, String xml, Schema schema) throws JAXBException {
		JAXBContext context = JAXBContext.newInstance(pakkage);
		Unmarshaller unmarshaller = context.createUnmarshaller();
		unmarshaller.setSchema(schema);

		return (T) unmarshaller.unmarshal(new StringReader(xml));

	}

	/**
	 * Wraps schema in a CustomSchema so that an UnmarshalException message carries the node path,
	 * arranged as in marshaller; every other failure becomes the cause of a new JAXBException.
	 */
	public static <T extends Object> T unmarshal(Class<T> klass, String xml, Schema schema) throws JAXBException {

		CustomSchema customSchema = null;
		try {

			JAXBContext context = JAXBContext.newInstance(klass);
			Unmarshaller unmarshaller = context.createUnmarshaller();

			customSchema = new CustomSchema(schema);

			unmarshaller.setSchema(customSchema);

			return (T) unmarshaller.unmarshal(new StringReader(xml));

		} catch (UnmarshalException e) {
			throw new JAXBException(e.getLinkedException() != null ? (customSchema.getDequeMessages() + e
					.getLinkedException().getMessage()) : (e.getMessage()) + customSchema.getDequeMessages());
		} catch (Exception e) {
			throw new JAXBException(e);
		}
	}

	/**
	 * Cria um javax.xml.validation.Schema a partir de um stream com o conteúdo de um xsd.
	 * 
	 * @param xsdStream
	 * @return
	 * @throws SAXException
	 */
	public static Schema getSchema(InputStream xsdStream) throws SAXException {
		// All schemas come from the one factory held by SchemaSingleton. A SchemaFactory is not
		// thread-safe, so each use of it holds its lock.
		SchemaFactory sf = SchemaSingleton.getIntance().getSchemaFactory();

		Schema schema;
		synchronized (sf) {
			// Parses the stream on every call; the resulting Schema is not cached.
			schema = sf.newSchema(new Source[] { new StreamSource(xsdStream) });
		}

		return schema;
	}

	/**
	 * Cria um javax.xml.validation.Schema a partir do caminho de um xsd,
	 * mantendo-o em cache em memória pelo caminho informado.
	 * 
	 * @param pathToXsd
	 * @throws SAXException
	 */
	public static synchronized Schema getSchema(final String pathToXsd) throws SAXException {
		
		// The map is created on first use, and again after clearSchemas has set it to null.
		if (JaxbUtils.SCHEMAS == null) {
			SCHEMAS = new HashMap<String, Schema>();
		}
		Schema schema = null;
		
		// A path already present returns the cached Schema without reading the file. The key is
		// the path string exactly as given, so two spellings of one file are cached twice.
		if (JaxbUtils.SCHEMAS.containsKey(pathToXsd)) {
			schema = JaxbUtils.SCHEMAS.get(pathToXsd);
		} else {
			SchemaFactory sf = SchemaSingleton.getIntance().getSchemaFactory();
			// The factory lock is taken inside the class lock, so while one file is parsed, other
			// getSchema(String) callers wait along with every other user of the factory.
			synchronized (sf) {
				schema = sf.newSchema(new File(pathToXsd));
			}

			// Stored only after newSchema succeeds, so a file that fails to parse is not cached
			// and is read again on the next call.
			JaxbUtils.SCHEMAS.put(pathToXsd, schema);
		}
		return schema;
	}

    /**
     * Limpa o cache de schemas XSD em memória
     */
    public static synchronized void clearSchemas() {    	
		// Drops the whole map; schemas already returned stay usable, and the next
		// getSchema(String) rebuilds each one from its file.
		JaxbUtils.SCHEMAS = null;  	
    }
}
