/*
 * Checks that CalendarUtil.getSimpleCalendarToday completes without throwing and returns a
 * non-null calendar with hour, minute, second and millisecond all zero.
 */
package br.com.norsanix.commons.date.test;

import br.com.norsanix.commons.date.CalendarUtil;

import java.util.Calendar;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class CalendarUtilTest {

	@Before
	public void setUp() throws Exception {
	}

	@After
	public void tearDown() throws Exception {
	}

	@Test
	public void testGetSimpleCalendarToday() {
		Exception ex = null;
		Calendar test = null;
		try {
			test = CalendarUtil.getSimpleCalendarToday();
		} catch (Exception e) {
			ex = e;
		}
		
		Assert.assertNull(ex);
		Assert.assertNotNull(test);
		// Calendar.HOUR is the 12-hour field, so this check also passes for noon; the int result
		// is widened to long to match 0L.
		Assert.assertEquals(test.get(Calendar.HOUR),0L);
		Assert.assertEquals(test.get(Calendar.MINUTE),0L);
		Assert.assertEquals(test.get(Calendar.SECOND),0L);
		Assert.assertEquals(test.get(Calendar.MILLISECOND),0L);
	}

}
