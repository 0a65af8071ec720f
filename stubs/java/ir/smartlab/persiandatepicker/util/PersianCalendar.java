// Stand-in for the PersianDatePicker library (ir.smartlab.persiandatepicker), which no served
// package provides: only the members the app calls. A Gregorian calendar that also gives its date
// in the Jalali (Solar Hijri) calendar.
package ir.smartlab.persiandatepicker.util;

import java.util.GregorianCalendar;
import java.util.Locale;

public class PersianCalendar extends GregorianCalendar {

    /**
     * The Jalali date as yyyy/MM/dd, e.g. 1403/01/01 for 2024-03-20.
     */
    public String getPersianShortDate() {
        // Days from 1600-03-20 (Gregorian), which is 979-01-01 (Jalali); a 33-year Jalali cycle
        // holds 8 leap years (12053 days), a 4-year span 1461 days.
        long days = Math.floorDiv(getTimeInMillis() + get(ZONE_OFFSET) + get(DST_OFFSET), 86400000L)
                + DAYS_FROM_1600_03_20_TO_1970;
        long cycles = Math.floorDiv(days, 12053);
        days = Math.floorMod(days, 12053);
        long year = 979 + 33 * cycles + 4 * (days / 1461);
        days %= 1461;
        if (days >= 366) {
            year += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        int month = 0;
        while (month < 11 && days >= (month < 6 ? 31 : 30)) {
            days -= month < 6 ? 31 : 30;
            month++;
        }
        return String.format(Locale.US, "%04d/%02d/%02d", year, month + 1, days + 1);
    }

    /** Days from 1600-03-20 to 1970-01-01. */
    private static final long DAYS_FROM_1600_03_20_TO_1970 = 135061;
}
