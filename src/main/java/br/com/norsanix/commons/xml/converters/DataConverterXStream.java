/*
 * Lets XStream write Date values as date-only text in yyyy-MM-dd form and parse that text back
 * into a Date. marshal and unmarshal share the one formatter field, which setFormatter can
 * replace. The time of day is dropped on write, so a value read back is midnight in the default
 * time zone.
 */
package br.com.norsanix.commons.xml.converters;

import com.thoughtworks.xstream.converters.ConversionException;
import com.thoughtworks.xstream.converters.Converter;
import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 *  <p>Converte Date para XML e converte XML para Date.
 * O formato de data é yyyy-MM-dd</p>.
 */
public class DataConverterXStream implements Converter{
	
	private Locale locale = new Locale("pt","br");
	private SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
	
	
	/* (sem JavaDoc)
	 * @see com.thoughtworks.xstream.converters.ConverterMatcher#canConvert(java.lang.Class)
	 */
	public boolean canConvert(Class type) {
		// isAssignableFrom also accepts Date subclasses, such as java.sql.Timestamp, so they are
		// written date-only too.
		return Date.class.isAssignableFrom(type);
	}
	
	/* (sem JavaDoc)
	 * @see com.thoughtworks.xstream.converters.Converter#marshal(java.lang.Object, com.thoughtworks.xstream.io.HierarchicalStreamWriter, com.thoughtworks.xstream.converters.MarshallingContext)
	 */
	public void marshal(Object valor, HierarchicalStreamWriter writer, MarshallingContext context) {
		Date dataRecebida = (Date) valor;
		writer.setValue(formatter.format(dataRecebida));
	}
	
	/* (sem JavaDoc)
	 * @see com.thoughtworks.xstream.converters.Converter#unmarshal(com.thoughtworks.xstream.io.HierarchicalStreamReader, com.thoughtworks.xstream.converters.UnmarshallingContext)
	 */
	public Object unmarshal(HierarchicalStreamReader reader, UnmarshallingContext context) {
		
		Date data = null;
		try{
			// The default formatter is lenient and reads only the leading part of the text, so
			// trailing text is ignored; text it cannot parse raises ParseException.
			data = formatter.parse(reader.getValue());
			if(data != null){
				return data;
			}
			throw new ParseException("Erro ao converter data xml", 1);
		} catch (ParseException e){
			// Rewraps the checked ParseException as XStream's unchecked ConversionException,
			// keeping the cause, because unmarshal cannot declare checked exceptions.
			throw new ConversionException(e.getMessage(), e);
		}
	}
	
	public Locale getLocale() {
		return locale;
	}

	public void setLocale(Locale locale) {
		this.locale = locale;
	}

	public SimpleDateFormat getFormatter() {
		return formatter;
	}

	public void setFormatter(SimpleDateFormat formatter) {
		this.formatter = formatter;
	}
}
