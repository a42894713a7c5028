package br.com.norsanix.commons.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 
 * Classe utilitario de manipulacao de data
 */

public class DateUtil {
	
	private static SimpleDateFormat format = new SimpleDateFormat();
	
	/**
	 * 
	 * Retorna a data com horario zero
	 * 
	 */
	public static Date getFirstDateOfDay(){
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		
		return calendar.getTime();
	}
	
	
	/**
	 * 
	 * Retorna a se mesma data com o horario 23:59:59
	 * 
	 */
	
	public static Date getLastDateOfDay(){
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, 23);
		calendar.set(Calendar.MINUTE, 59);
		calendar.set(Calendar.SECOND, 59);
		calendar.set(Calendar.MILLISECOND, 999);
		
		return calendar.getTime();
	}
	
	/**
	 * 
	 * Retorna a data com o horario 24:00, ou seja, o inicio do dia seguinte
	 * 
	 */
	public static Date getTwentyFourHours(){
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, 24);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);

		return calendar.getTime();
		
	}
	/**
	 * 
	 * Retorna a data agora
	 * 
	 */
	public static Date getDateNow(){
		Calendar calendar = Calendar.getInstance();
		return calendar.getTime();
	}

	
	
	
	
	
	/**
	 * 
	 * Retorna a data sem o horario
	 * 
	 */
	public static Date getJustDate(Date date){
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.set(Calendar.AM_PM, 0);
		calendar.set(Calendar.HOUR, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		
		return calendar.getTime();
	}	
	
	/**
	 * Adiciona x horas á hora atual
	 * @param plusHour
	 * @return plusHour horas a mais
	 */
	public static Date getDatePlusHour(int plusHour){
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR, calendar.get(Calendar.HOUR) + plusHour);
		return calendar.getTime();
	}
	
	/**
	 * Adiciona x minutos á hora atual
	 * @param plusMinutes
	 * @return plusminutes a mais
	 */
	public static Date getDatePlusMinutes(int plusMinutes){
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE) + plusMinutes);
		return calendar.getTime();
	}
	
	/**
	 * Adiciona x dias
	 * @param plusDays
	 * @return plusday dias a mais
	 */
	public static Date getDatePlusDays(int plusDays){
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DATE, plusDays);
		return calendar.getTime();
	}
	
	/**
	 * 
	 * Formata uma data no padrao informado
	 * 
	 */
	public static synchronized String formatDate(Date date,String pattern) throws IllegalArgumentException{
		if(date == null){
			throw new IllegalArgumentException("A data passada está nula");
		}
		try {
			format.applyPattern(pattern);
			return format.format(date);
		} catch (Exception ex) {
			throw new IllegalArgumentException(ex);
		}
	}
	
	/**
	 * 
	 * Parser de uma data no padrao informado para o tipo Date
	 * @param pattern padrao da data
	 * @param date data no padrao informado
	 * @return A data passada no formato tipado como java.util.Date, ou null se a data for nula
	 * 
	 */
	public static synchronized Date parse(String pattern, String date) {
		try {
			if(date == null)
				return null;
			format.applyPattern(pattern);
			return format.parse(date);
		} catch (Exception ex) {
			throw new IllegalArgumentException(ex);
		}
	}

	public static boolean isAfterToDay(Date data) {
		if(new Date().after(data)) {
			return true;
		} else {
			return false;
		}
		
	}
	
	public static Date addHourNow(Date d) {
		if(d == null)
			return null;
		Calendar c1 = Calendar.getInstance();
		c1.setTime(d);
		
		Calendar c2 = Calendar.getInstance();
		
		c1.set(Calendar.HOUR_OF_DAY, c2.get(Calendar.HOUR_OF_DAY));
		c1.set(Calendar.MINUTE, c2.get(Calendar.MINUTE));
		c1.set(Calendar.SECOND, c2.get(Calendar.SECOND));
		c1.set(Calendar.MILLISECOND, c2.get(Calendar.MILLISECOND));
		
		return c1.getTime();
	}
	
	public static Date dateParserDataComT(String data) throws ParseException {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss"); 
		return formatter.parse(data.replace("T", "-"));
	}
}
