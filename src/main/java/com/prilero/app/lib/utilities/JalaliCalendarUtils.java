/*
 * Parses Jalali dates written as year/month/day into an immutable DateParts value and checks them,
 * then renders them as zero-padded text through DateParts.toString and pad, or as Persian
 * day-month text through prettyFa, which takes its month name from monthNameFa.
 * splitJalaliYMDOrNull wraps the strict parser for callers that want null instead of an exception,
 * and convertTime24To12 is a standalone helper for clock times.
 */
package com.prilero.app.lib.utilities;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class JalaliCalendarUtils {

    public static final class DateParts {
        public final int year;
        public final int month;
        public final int day;
        public DateParts(int y, int m, int d) {
            this.year = y;
            this.month = m;
            this.day = d;
        }
        @Override public String toString() {
            return year + "/" + pad(month) + "/" + pad(day);
        }
    }

    /** Parse Jalali date string in format yyyy/MM/dd (e.g., "1404/05/21"). */
    public static DateParts splitJalaliYMD(String raw){
        // A null input yields parts of 0/0/0 instead of throwing, so splitJalaliYMDOrNull also
        // returns this zero value, not null, for a null string.
        if (raw==null) return new DateParts(0,0,0);
        String s = raw.trim();
        // The input is trimmed first; the year needs 3 or 4 digits and the month and day 1 or 2,
        // so "1404/5/21" passes but "1404-05-21" throws.
        Pattern p = Pattern.compile("^(\\d{3,4})/(\\d{1,2})/(\\d{1,2})$");
        Matcher m = p.matcher(s);
        if (!m.matches()) throw new IllegalArgumentException("فرمت تاریخ باید yyyy/MM/dd باشد، مثل 1404/05/21");
        int y = Integer.parseInt(m.group(1));
        int mo = Integer.parseInt(m.group(2));
        int d = Integer.parseInt(m.group(3));
        if (mo<1||mo>12) throw new IllegalArgumentException("ماه باید بین 1 تا 12 باشد.");
        // The day limit depends only on the month: months 1 to 6 allow 31 days and 7 to 12 allow
        // 30, so month 7 with day 31 throws whatever the year.
        int max = (mo<=6 ? 31 : 30);
        if (d<1||d>max) throw new IllegalArgumentException("روز نامعتبر برای این ماه.");
        return new DateParts(y, mo, d);
    }

    public static DateParts splitJalaliYMDOrNull(String raw){
        try { return splitJalaliYMD(raw); } catch (Exception e){ return null; }
    }

    /** Persian month name for index 1..12, returns empty if out of range */
    public static String monthNameFa(int mo) {
        String[] names = new String[]{
                "فروردین","اردیبهشت","خرداد",
                "تیر","مرداد","شهریور",
                "مهر","آبان","آذر",
                "دی","بهمن","اسفند"
        };
        if (mo < 1 || mo > 12) return "";
        return names[mo-1];
    }

    /** Pretty Persian date like: 28 مرداد، 1404 */
    public static String prettyFa(DateParts dp, Boolean withYear) {
        StringBuilder builder = new StringBuilder();
        // withYear is a boxed Boolean, so passing null throws on unboxing; a month outside 1..12
        // leaves an empty name after the day.
        builder.append(dp.day).append(" ")
                .append(monthNameFa(dp.month));

        if (withYear) {
            builder.append("، ").append(dp.year);
        }
        return builder.toString();
    }

    private static String pad(int n){ return (n<10 ? "0" : "") + n; }

    /**
     * The formatters are built on each call rather than shared; for example "14:05" becomes "2:05
     * PM", and text that cannot be parsed comes back unchanged.
     */
    public static String convertTime24To12(String time24) {
        SimpleDateFormat sdf24 = new SimpleDateFormat("HH:mm", Locale.US);
        SimpleDateFormat sdf12 = new SimpleDateFormat("h:mm a", Locale.US);

        try {
            Date date = sdf24.parse(time24);
            return sdf12.format(date);
        } catch (ParseException e) {
            return time24; // fallback
        }
    }
}
