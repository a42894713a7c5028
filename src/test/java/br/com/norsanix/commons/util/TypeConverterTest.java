/*
 * Checks TypeConverter's null conventions: null, empty and whitespace-only input must give null,
 * while valid input must give a non-null value. The asserts only compare against null and never
 * check the converted value itself.
 */
package br.com.norsanix.commons.util;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TypeConverterTest {
	
	/**
	 * Small local enum that gives getEnumString real constants to convert.
	 */
	private enum TESTE {T1, T2}

	@Test
	public void testGetDateNull() {
		assertTrue(TypeConverter.getDateNull(null, null) == null);
		// The parse is done by DateUtil.parse with a pattern that uses a quoted literal T between
		// date and time. The assert only checks that some Date comes back.
		assertTrue(TypeConverter.getDateNull("yyyy-MM-dd'T'HH:mm:ss", "2001-07-04T12:08:56") != null);
		// A blank date stops at getStringNull before DateUtil is called, so the pattern is never
		// used.
		assertTrue(TypeConverter.getDateNull("yyyy-MM-dd'T'HH:mm:ss", "      ") == null);
		assertTrue(TypeConverter.getDateNull("yyyy-MM-dd'T'HH:mm:ss", "") == null);
		assertTrue(TypeConverter.getDateNull("yyyy-MM-dd'T'HH:mm:ss", null) == null);
	}
	
	@Test
	public void testGetStringNullString() {
		assertTrue(TypeConverter.getStringNull(null) == null);
		assertTrue(TypeConverter.getStringNull("      ") == null);
		assertTrue(TypeConverter.getStringNull("") == null);
		assertTrue(TypeConverter.getStringNull("asdfasdfasdf") != null);
	}

	@Test
	public void testGetShortNull() {
		assertTrue(TypeConverter.getShortNull(null) == null);
		assertTrue(TypeConverter.getShortNull("        ") == null);
		assertTrue(TypeConverter.getShortNull("") == null);
		assertTrue(TypeConverter.getShortNull("12") != null);
	}

	@Test
	public void testGetIntegerNull() {
		assertTrue(TypeConverter.getIntegerNull(null) == null);
		assertTrue(TypeConverter.getIntegerNull("        ") == null);
		assertTrue(TypeConverter.getIntegerNull("") == null);
		assertTrue(TypeConverter.getIntegerNull("14111") != null);
	}

	@Test
	public void testGetBigDecimalNull() {
		assertTrue(TypeConverter.getBigDecimalNull(null) == null);
		assertTrue(TypeConverter.getBigDecimalNull("           ") == null);
		assertTrue(TypeConverter.getBigDecimalNull("") == null);
		assertTrue(TypeConverter.getBigDecimalNull("14.23") != null);
	}

	@Test
	public void testGetBigIntegerNull() {
		assertTrue(TypeConverter.getBigIntegerNull(null) == null);
		assertTrue(TypeConverter.getBigIntegerNull("       ") == null);
		assertTrue(TypeConverter.getBigIntegerNull("") == null);
		assertTrue(TypeConverter.getBigIntegerNull("14") != null);
	}

	@Test
	public void testGetLongNull() {
		assertTrue(TypeConverter.getLongNull(null) == null);
		assertTrue(TypeConverter.getLongNull("       ") == null);
		assertTrue(TypeConverter.getLongNull("") == null);
		assertTrue(TypeConverter.getLongNull("14") != null);
	}

	@Test
	public void testGetEnumString() {
		assertTrue(TypeConverter.getEnumString(null) == null);
		// Both constants must give text. Unless toString is overridden, an enum's toString returns
		// the constant's name.
		assertTrue(TypeConverter.getEnumString(TESTE.T1) != null);
		assertTrue(TypeConverter.getEnumString(TESTE.T2) != null);
	}
	
	@Test
	public void testGetStringNullObject() {
		// Every argument here is a String literal or a bare null, so overload resolution binds
		// each call to getStringNull(String). That is why the blank inputs come back as null.
		assertTrue(TypeConverter.getStringNull(null) == null);
		assertTrue(TypeConverter.getStringNull("         ") == null);
		assertTrue(TypeConverter.getStringNull("") == null);
		assertTrue(TypeConverter.getStringNull("14") != null);
	}
	
}
