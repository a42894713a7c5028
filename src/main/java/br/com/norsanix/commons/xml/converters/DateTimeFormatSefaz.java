/*
 * JAXB adapter mapping Date to local date-time text with a literal T separator, by swapping the
 * space of a space-separated pattern in both directions; no zone or milliseconds are written.
 */
package br.com.norsanix.commons.xml.converters;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * Converte data/hora para o formato: yyyy-MM-ddTHH:mm:ss
 */
public class DateTimeFormatSefaz extends XmlAdapter<String, Date> {

	DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	/* (non-Javadoc)
	 * @see javax.xml.bind.annotation.adapters.XmlAdapter#marshal(java.lang.Object)
	 */
	@Override
	public String marshal(Date v) throws Exception {
		return df.format(v).replace(" ", "T");
	}

	/* (non-Javadoc)
	 * @see javax.xml.bind.annotation.adapters.XmlAdapter#unmarshal(java.lang.Object)
	 */
	@Override
	public Date unmarshal(String v) throws Exception {
		// Input must match the pattern once T becomes a space, else ParseException.
		return df.parse(v.replace("T", " "));
	}

}
