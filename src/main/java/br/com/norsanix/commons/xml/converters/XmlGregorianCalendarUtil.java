package br.com.norsanix.commons.xml.converters;

import java.util.Calendar;
import java.util.Date;

import javax.xml.datatype.DatatypeConfigurationException;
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
		Calendar cal   = getCal(date);
		return cal.getTime();
	}
	
	/**
	 * Converte XmlGregorianCalendar em Calendar.
	 */
	public static Calendar toCalendar(XMLGregorianCalendar date){
		if(date == null) return null;
		Calendar cal   = getCal(date);
		return cal;
	}

	private static Calendar getCal(XMLGregorianCalendar date) {
		// This starts from the current moment in the default time zone. Only the six fields set
		// below are overwritten.
		Calendar cal   = Calendar.getInstance();
		
		cal.set(Calendar.DAY_OF_MONTH, date.getDay());
		// XML months run from 1 to 12, while Calendar months run from 0 to 11. Example: 3 becomes
		// 2 (MARCH).
		cal.set(Calendar.MONTH, date.getMonth() - 1);
		cal.set(Calendar.YEAR, date.getYear());
		
		cal.set(Calendar.HOUR_OF_DAY, date.getHour());
		cal.set(Calendar.MINUTE, date.getMinute());
		cal.set(Calendar.SECOND, date.getSecond());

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
