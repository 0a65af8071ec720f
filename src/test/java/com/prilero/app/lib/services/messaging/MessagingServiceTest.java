package com.prilero.app.lib.services.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assume.assumeTrue;

import android.icu.util.Calendar;
import android.icu.util.ULocale;

import com.prilero.app.lib.utilities.JalaliCalendarUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.TimeZone;

/**
 * The chat list's time label (getLastMessageTime): the Jalali date for another year, the Persian
 * day name within this week, day and month name otherwise. Expected Jalali dates come from ICU's
 * Persian calendar.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagingServiceTest {

    /** Persian day names by java.time DayOfWeek value (Monday = 1). */
    private static final String[] DAY_NAMES = {"دوشنبه", "سه‌شنبه", "چهارشنبه", "پنج‌شنبه", "جمعه", "شنبه", "یکشنبه"};

    @Test
    public void messageOfAnotherYearShowsItsJalaliDate() {
        // Nowruz 1403 was 2024-03-20.
        assertEquals("1403/1/1", MessagingService.getLastMessageTime(ticks(Instant.parse("2024-03-20T12:00:00Z").toEpochMilli())));
    }

    @Test
    public void messageOfThisWeekShowsTheDayNameAndOlderOnesTheDayAndMonth() {
        LocalDate today = LocalDate.now();
        // The Persian week runs Saturday to Friday; any other day of it, in today's Jalali year.
        LocalDate saturday = today.minusDays((today.getDayOfWeek().getValue() + 1) % 7);
        LocalDate sameWeek = null;
        for (int i = 0; i < 7 && sameWeek == null; i++) {
            LocalDate d = saturday.plusDays(i);
            if (!d.equals(today) && jalali(d)[0] == jalali(today)[0])
                sameWeek = d;
        }
        assumeTrue("no other day of this week is in this Jalali year", sameWeek != null);
        assertEquals(DAY_NAMES[sameWeek.getDayOfWeek().getValue() - 1], MessagingService.getLastMessageTime(ticks(noon(sameWeek))));

        LocalDate older = jalali(today.minusDays(14))[0] == jalali(today)[0] ? today.minusDays(14) : today.plusDays(14);
        int[] j = jalali(older);
        assertEquals(j[2] + " " + JalaliCalendarUtils.monthNameFa(j[1]), MessagingService.getLastMessageTime(ticks(noon(older))));
    }

    @Test
    public void messageOfTodayShowsItsLocalHourAndMinute() {
        TimeZone before = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tehran"));
        try {
            long quarterPastTen = LocalDate.now().atTime(10, 15).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
            assertEquals("10:15", MessagingService.getLastMessageTime(ticks(quarterPastTen)));
        } finally {
            TimeZone.setDefault(before);
        }
    }

    private static long ticks(long millis) {
        return millis * 10000L + 621355968000000000L;
    }

    private static long noon(LocalDate day) {
        return day.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** {year, month 1..12, day} in ICU's Persian calendar. */
    private static int[] jalali(LocalDate day) {
        Calendar persian = Calendar.getInstance(new ULocale("fa_IR@calendar=persian"));
        persian.setTimeInMillis(noon(day));
        return new int[]{persian.get(Calendar.YEAR), persian.get(Calendar.MONTH) + 1, persian.get(Calendar.DAY_OF_MONTH)};
    }
}
