/*
 * Static helpers that turn text into typed values, with null as the result for null, empty or
 * whitespace-only input. Each numeric helper first checks blankness with getStringNull(String) and
 * then parses the untrimmed original string.
 */
package br.com.norsanix.commons.util;

import br.com.norsanix.commons.date.DateUtil;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import org.apache.commons.lang.StringUtils;

public class TypeConverter {

	public static Date getDateNull(String format, String date) {
		return format == null || date == null || getStringNull(date) == null ? null : DateUtil.parse(format, date);
	}
	
	public static String getStringNull(String data) {
		return !StringUtils.isNotBlank(data) ? null : data;
	}

	public static Short getShortNull(String data) {
		// The text is not trimmed before parsing: " 12" is not blank, so Short.parseShort(" 12")
		// throws NumberFormatException.
		return getStringNull(data) == null ? null : Short.parseShort(data);
	}

	public static Integer getIntegerNull(String data) {
		return getStringNull(data) == null ? null : Integer.parseInt(data);
	}

	public static BigDecimal getBigDecimalNull(String data) {
		return getStringNull(data) == null ? null : new BigDecimal(data);
	}
	
	public static BigInteger getBigIntegerNull(String data) {
		return getStringNull(data) == null ? null : new BigInteger(data);
	}
	
	public static Long getLongNull(String data) {
		return getStringNull(data) == null ? null : new Long(data);
	}
	
	public static String getEnumString(Enum data) {
		return data == null ? null : data.toString();
	}
	
	/**
	 * Java picks this overload only when the argument's static type is not String. A String
	 * argument or a bare null goes to getStringNull(String). Because of this, "   " passed as an
	 * Object comes back unchanged rather than as null.
	 */
	public static String getStringNull(Object data) {
		return data == null ? null : data.toString();
	}

}
