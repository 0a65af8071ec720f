/*
 * Plain JUnit tests, with no Android runner, for Persian-calendar date arithmetic and age checks
 * in DateService. addDaysToPersianDate is checked across month ends, year ends and the leap-year
 * 30th of Esfand in both directions. getAgeType and isBirthday take "today" from
 * HotValues.insSelectorData.today, which the test sets and tearDown clears.
 */
package com.prilero.app.lib.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.dto.common.insSelector.VmInsSelector;
import com.prilero.app.lib.enums.AgeTypes;

import org.junit.After;
import org.junit.Test;

public class DateServiceTest {

    @After
    public void tearDown() {
        HotValues.insSelectorData = null;
    }

    @Test
    public void addingDaysCrossesMonthAndYearEndsWithLeapEsfand() {
        // Month 6 has 31 days, so one day after 06/31 is the first of month 7.
        assertEquals("1404/07/01", DateService.addDaysToPersianDate("1404/06/31", 1));
        // Going back 21 days from 05/21 reaches 04/31, because month 4 has 31 days, and 9 more
        // days give 04/22.
        assertEquals("1404/04/22", DateService.addDaysToPersianDate("1404/05/21", -30));
        // 1403 is a leap year, 1404 is not
        assertEquals("1403/12/30", DateService.addDaysToPersianDate("1403/12/29", 1));
        assertEquals("1404/01/01", DateService.addDaysToPersianDate("1403/12/30", 1));
        // In the non-leap year 1404 Esfand ends on the 29th, so the next day is 1405/01/01.
        assertEquals("1405/01/01", DateService.addDaysToPersianDate("1404/12/29", 1));
        // Going backwards across the year lands on the leap day, 1403/12/30.
        assertEquals("1403/12/30", DateService.addDaysToPersianDate("1404/01/01", -1));
    }

    @Test
    public void ageTypeAndBirthdayFollowTheInstitutesToday() {
        HotValues.insSelectorData = new VmInsSelector();
        HotValues.insSelectorData.today = "1404/05/21";

        // With today at 1404/05/21, a 1386/05/22 birth is one day short of 18 full years, while
        // 1386/05/21 is exactly 18. Likewise 1374/05/22 is one day short of 30 and 1374/05/21
        // exactly 30. So, as these asserts show, 18 and 30 completed years are the Teenager/Young
        // and Young/Adult boundaries.
        assertEquals(AgeTypes.Teenager, DateService.getAgeType(null, "1386/05/22"));
        assertEquals(AgeTypes.Young, DateService.getAgeType(null, "1386/05/21"));
        assertEquals(AgeTypes.Young, DateService.getAgeType(null, "1374/05/22"));
        assertEquals(AgeTypes.Adult, DateService.getAgeType(null, "1374/05/21"));
        // "5/21" without zero padding still counts as the 21st of month 5, so the month and day
        // are compared as numbers, not as text.
        assertTrue(DateService.isBirthday(null, "1380/5/21"));
        assertFalse(DateService.isBirthday(null, "1380/05/22"));
    }
}
