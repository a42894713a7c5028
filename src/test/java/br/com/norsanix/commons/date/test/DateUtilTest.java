/*
 * Checks DateUtil's day-boundary helpers and its formatting and parsing, including how it handles
 * null and bad input.
 */
package br.com.norsanix.commons.date.test;

import br.com.norsanix.commons.date.DateUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Assert;
import org.junit.Test;

public class DateUtilTest {

	@Test
	public void primeiroEUltimoInstanteDoDia() {
		SimpleDateFormat formato = new SimpleDateFormat("HH:mm:ss.SSS");
		// Formatted in the default time zone, like the dates DateUtil builds.
		Assert.assertEquals("00:00:00.000", formato.format(DateUtil.getFirstDateOfDay()));
		Assert.assertEquals("23:59:59.999", formato.format(DateUtil.getLastDateOfDay()));
		// getTwentyFourHours is one millisecond after the last instant of the day, which is the
		// next midnight.
		Assert.assertEquals(DateUtil.getLastDateOfDay().getTime() + 1, DateUtil.getTwentyFourHours().getTime());
		// um dia a mais; a folga cobre uma troca de horário de verão
		Assert.assertEquals(24 * 3600000L, DateUtil.getDatePlusDays(1).getTime() - System.currentTimeMillis(), 3600000L + 60000L);
	}

	@Test
	public void formataEInterpretaDatas() throws Exception {
		Date data = DateUtil.parse("dd/MM/yyyy HH:mm", "15/03/2024 10:05");
		Assert.assertEquals("2024-03-15 10:05", DateUtil.formatDate(data, "yyyy-MM-dd HH:mm"));
		// The ISO-style "T" form must parse to the same instant as the dd/MM/yyyy HH:mm form.
		Assert.assertEquals(data, DateUtil.dateParserDataComT("2024-03-15T10:05:00"));
		// Null text gives null rather than an exception, while a null date below must throw.
		Assert.assertNull(DateUtil.parse("dd/MM/yyyy", null));
		try {
			DateUtil.formatDate(null, "dd/MM/yyyy");
			Assert.fail();
		} catch (IllegalArgumentException e) {
			Assert.assertEquals("A data passada está nula", e.getMessage());
		}
		try {
			// Unparseable text is reported as an IllegalArgumentException that keeps the
			// underlying cause.
			DateUtil.parse("dd/MM/yyyy", "15 de marco");
			Assert.fail();
		} catch (IllegalArgumentException e) {
			Assert.assertNotNull(e.getCause());
		}
	}
}
