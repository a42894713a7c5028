package br.com.norsanix.commons.xml.converters;

import java.util.Calendar;
import java.util.Date;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeConstants;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 *  <p>Conversores para XmlGregorianCalendar</p>
 */

public class XmlGregorianCalendarUtil {
	
	/**
	 * Converte XmlGregorianCalendar em Date.
	 */
	public static Date toDate(XMLGregorianCalendar date){
		// Null in gives null out. The same holds for toCalendar, toXmlGregoriaCalendar and
		// toString.
		if(date == null) return null;
		return getCal(date).getTime();
	}
	
	/**
	 * Converte XmlGregorianCalendar em Calendar.
	 */
	public static Calendar toCalendar(XMLGregorianCalendar date){
		if(date == null) return null;
		return getCal(date);
	}

	private static Calendar getCal(XMLGregorianCalendar date) {
		// This starts from a cleared calendar in the value's time zone, or the default one when it
		// has none, so no part of the current moment stays in the result.
		Calendar cal   = Calendar.getInstance(date.getTimeZone(DatatypeConstants.FIELD_UNDEFINED));
		cal.clear();
		
		cal.set(Calendar.DAY_OF_MONTH, date.getDay());
		// XML months run from 1 to 12, while Calendar months run from 0 to 11. Example: 3 becomes
		// 2 (MARCH).
		cal.set(Calendar.MONTH, date.getMonth() - 1);
		cal.set(Calendar.YEAR, date.getYear());
		
		// An undefined field is FIELD_UNDEFINED (Integer.MIN_VALUE), so max gives 0 for it: a
		// date-only value is midnight, and a value without fractional seconds has 0 ms.
		cal.set(Calendar.HOUR_OF_DAY, Math.max(0, date.getHour()));
		cal.set(Calendar.MINUTE, Math.max(0, date.getMinute()));
		cal.set(Calendar.SECOND, Math.max(0, date.getSecond()));
		cal.set(Calendar.MILLISECOND, Math.max(0, date.getMillisecond()));

		return cal;
	}
	
	
	/**
	 *  <p>Converte Date para XmlGregorianCalendar.</p>
	 * @param date
	 * @return
	 * @throws DatatypeConfigurationException 
	 */
	public static XMLGregorianCalendar toXmlGregoriaCalendar(Date date) throws DatatypeConfigurationException {

		if(date == null) return null;
		
		// No time zone or fractional second is set, so the result carries no offset.
		XMLGregorianCalendar xmlCalendar = DatatypeFactory.newInstance().newXMLGregorianCalendar();
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);

		xmlCalendar.setDay(cal.get(Calendar.DAY_OF_MONTH));
		// This adds 1 to move back to the XML 1-based month. Example: Calendar 2 (MARCH) becomes
		// 3.
		xmlCalendar.setMonth(cal.get(Calendar.MONTH) + 1);
		xmlCalendar.setYear(cal.get(Calendar.YEAR));

		xmlCalendar.setTime(
				cal.get(Calendar.HOUR_OF_DAY),
				cal.get(Calendar.MINUTE),
				cal.get(Calendar.SECOND));
		return xmlCalendar;
	}

	public static String toString(XMLGregorianCalendar data){
		if(data == null) return null;
		return data.toString();
	}	 
	 

}
