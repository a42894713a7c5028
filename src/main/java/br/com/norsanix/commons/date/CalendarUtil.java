package br.com.norsanix.commons.date;

import java.util.Calendar;

/**
 * 
 * Classe utilitario de manipulacao de Calendar
 */
public class CalendarUtil {

	/**
	 * 
	 * Retorna a data de hoje com horario zero
	 * 
	 */
	public static Calendar getSimpleCalendarToday(){
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(DateUtil.getFirstDateOfDay());
		return calendar;
	}

}
