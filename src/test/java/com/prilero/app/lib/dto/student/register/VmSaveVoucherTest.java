/*
 * Checks that a new VmSaveVoucher's voucher_date is today's date in the Persian (Jalali) calendar,
 * written as zero-padded year/month/day.
 */
package com.prilero.app.lib.dto.student.register;

import static org.junit.Assert.assertEquals;

import android.icu.util.Calendar;
import android.icu.util.ULocale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class VmSaveVoucherTest {

    @Test
    public void newVoucherIsDatedTodayInTheJalaliCalendar() {
        String voucherDate = new VmSaveVoucher().voucher_date;
        // The calendar=persian locale keyword makes ICU return a Persian calendar.
        Calendar persian = Calendar.getInstance(new ULocale("fa_IR@calendar=persian"));
        // ICU's own clock is Robolectric's; the app's is the real one.
        persian.setTimeInMillis(System.currentTimeMillis());
        // Locale.US keeps the digits ASCII, and MONTH is zero-based, hence the + 1.
        assertEquals(String.format(Locale.US, "%04d/%02d/%02d", persian.get(Calendar.YEAR),
                persian.get(Calendar.MONTH) + 1, persian.get(Calendar.DAY_OF_MONTH)), voucherDate);
    }
}
