// Stand-in for the PersianDate library (saman.zamani.persiandate), which no served package
// provides: only the members the app calls. A PersianDate is an instant seen in the device's time
// zone, converted to the Jalali (Solar Hijri) calendar.
package saman.zamani.persiandate;

import java.util.Calendar;

public class PersianDate {

    private static final String[] MONTH_NAMES = {
            "فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
            "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};

    /** Indexed by days since Saturday, the first day of the Persian week. */
    private static final String[] DAY_NAMES = {
            "شنبه", "یکشنبه", "دوشنبه", "سه‌شنبه", "چهارشنبه", "پنج‌شنبه", "جمعه"};

    private static final int[] GREGORIAN_MONTH_DAYS = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};

    private final long timeInMillis;
    private final int shYear;
    private final int shMonth;
    private final int shDay;
    private final int dayOfWeek;

    public PersianDate() {
        this(System.currentTimeMillis());
    }

    public PersianDate(long timeInMillis) {
        this.timeInMillis = timeInMillis;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        int gYear = calendar.get(Calendar.YEAR);
        if (calendar.get(Calendar.ERA) == java.util.GregorianCalendar.BC)
            gYear = 1 - gYear;
        int[] jalali = toJalali(gYear, calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        shYear = jalali[0];
        shMonth = jalali[1];
        shDay = jalali[2];
        // Calendar.SATURDAY is 7, so this maps Saturday to 0 and Friday to 6.
        dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) % 7;
    }

    public int getShYear() {
        return shYear;
    }

    public int getShMonth() {
        return shMonth;
    }

    public int getShDay() {
        return shDay;
    }

    public String dayName() {
        return DAY_NAMES[dayOfWeek];
    }

    public String monthName() {
        return MONTH_NAMES[shMonth - 1];
    }

    /**
     * The seven days of this date's week, Saturday first, each at this date's time of day.
     */
    public PersianDate[] getWeek() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        calendar.add(Calendar.DATE, -dayOfWeek);
        PersianDate[] week = new PersianDate[7];
        for (int i = 0; i < 7; i++) {
            week[i] = new PersianDate(calendar.getTimeInMillis());
            calendar.add(Calendar.DATE, 1);
        }
        return week;
    }

    /**
     * Gregorian year/month/day to Jalali {year, month, day}, using the 33-year arithmetic rule: days
     * are counted from 1600-03-20 (Gregorian), which is 979-01-01 (Jalali), and a 33-year Jalali
     * cycle holds 8 leap years (12053 days).
     */
    static int[] toJalali(int gYear, int gMonth, int gDay) {
        long gy = gYear - 1600;
        long days = 365 * gy + Math.floorDiv(gy + 3, 4) - Math.floorDiv(gy + 99, 100) + Math.floorDiv(gy + 399, 400);
        for (int i = 0; i < gMonth - 1; i++)
            days += GREGORIAN_MONTH_DAYS[i];
        boolean leap = (gYear % 4 == 0 && gYear % 100 != 0) || gYear % 400 == 0;
        if (gMonth > 2 && leap)
            days++;
        days += gDay - 1;

        long jDays = days - 79;
        long cycles = Math.floorDiv(jDays, 12053);
        jDays = Math.floorMod(jDays, 12053);
        long jYear = 979 + 33 * cycles + 4 * (jDays / 1461);
        jDays %= 1461;
        if (jDays >= 366) {
            jYear += (jDays - 1) / 365;
            jDays = (jDays - 1) % 365;
        }
        int month = 0;
        while (month < 11 && jDays >= (month < 6 ? 31 : 30)) {
            jDays -= month < 6 ? 31 : 30;
            month++;
        }
        return new int[]{(int) jYear, month + 1, (int) jDays + 1};
    }
}
