package com.prilero.app.lib.services;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.prilero.app.R;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.enums.AgeTypes;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.utilities.JalaliCalendarUtils;

import java.util.Locale;

import saman.zamani.persiandate.PersianDate;

/**
 * Persian (Jalali) dates as "yyyy/MM/dd" strings. Leap years follow the 33-year arithmetic rule
 * (8 leap years a cycle, counted from 979/01/01), the same rule PersianDate converts with.
 * Unparseable dates make the comparisons answer false.
 */
public class DateService {
    /**
     * Ages below these bounds are Teenager and Young; from ADULT_AGE on, Adult.
     */
    private static final int YOUNG_AGE = 18;
    private static final int ADULT_AGE = 30;
    /**
     * 33 years of 365 days plus 8 leap days: 33 * 365 + 8 = 12053.
     */
    private static final int CYCLE_DAYS = 12053;

    private final Activity activity;

    public DateService(Activity activity) {
        this.activity = activity;
    }

    /**
     * Shows a year / month / day picker opened on initial (today when initial is empty or not a
     * date); the callback gets true and the picked date only when the user confirms.
     */
    public void getDate(String initial, ICallbackResult cb) {
        if (!PublicService.isActivityValid(activity))
            return;
        JalaliCalendarUtils.DateParts start = parse(initial);
        if (start == null)
            start = parse(getTodayPersianDate());

        NumberPicker year = new NumberPicker(activity);
        NumberPicker month = new NumberPicker(activity);
        NumberPicker day = new NumberPicker(activity);
        // The picker offers years from 100 before to 20 after the start year.
        year.setMinValue(start.year - 100);
        year.setMaxValue(start.year + 20);
        year.setValue(start.year);
        String[] monthNames = new String[12];
        for (int i = 0; i < 12; i++)
            monthNames[i] = JalaliCalendarUtils.monthNameFa(i + 1);
        month.setMinValue(1);
        month.setMaxValue(12);
        // The names must number max - min + 1, so they are set after the range.
        month.setDisplayedValues(monthNames);
        month.setValue(start.month);
        day.setMinValue(1);
        // The range is set before the value because the picker clamps setValue into whatever range
        // it has at that moment.
        day.setMaxValue(monthLength(start.year, start.month));
        day.setValue(start.day);
        // The last day of the month follows the chosen year and month (Esfand has 30 days only in
        // leap years).
        NumberPicker.OnValueChangeListener fitDays = (picker, oldVal, newVal) ->
                day.setMaxValue(monthLength(year.getValue(), month.getValue()));
        // A lower maximum also pulls a day past it back, so 30 Esfand becomes 29 when a non-leap
        // year is picked.
        year.setOnValueChangedListener(fitDays);
        month.setOnValueChangedListener(fitDays);

        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        // Width 0 with weight 1 gives each of the three pickers an equal third of the row.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        layout.addView(year, params);
        layout.addView(month, params);
        layout.addView(day, params);

        new AlertDialog.Builder(activity)
                .setTitle(R.string.date)
                .setView(layout)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    if (cb != null)
                        cb.onResult(true, format(year.getValue(), month.getValue(), day.getValue()));
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * date moved by days (negative goes back), across month and year ends; date itself when it is
     * not a valid date.
     */
    public static String addDaysToPersianDate(String date, int days) {
        JalaliCalendarUtils.DateParts parts = parse(date);
        if (parts == null)
            return date;
        return fromDayNumber(toDayNumber(parts.year, parts.month, parts.day) + days);
    }

    public static AgeTypes getAgeType(Activity a, String birthdate) {
        JalaliCalendarUtils.DateParts birth = parse(birthdate);
        JalaliCalendarUtils.DateParts today = parse(getToday());
        // An unreadable birthdate or today counts as Young.
        if (birth == null || today == null)
            return AgeTypes.Young;
        int age = today.year - birth.year;
        // Not yet a full year when this year's birthday is still ahead.
        if (today.month < birth.month || (today.month == birth.month && today.day < birth.day))
            age--;
        if (age < YOUNG_AGE)
            return AgeTypes.Teenager;
        if (age < ADULT_AGE)
            return AgeTypes.Young;
        return AgeTypes.Adult;
    }

    /**
     * The institute's today as the server sent it (HotValues.insSelectorData.today), or the
     * device's Persian date before that is known.
     */
    public static String getToday() {
        if (HotValues.insSelectorData != null) {
            JalaliCalendarUtils.DateParts server = parse(HotValues.insSelectorData.today);
            if (server != null)
                return format(server.year, server.month, server.day);
        }
        return getTodayPersianDate();
    }

    /**
     * The device's date in the Persian calendar.
     */
    public static String getTodayPersianDate() {
        PersianDate today = new PersianDate();
        return format(today.getShYear(), today.getShMonth(), today.getShDay());
    }

    /**
     * true only when a is a day earlier than b; false for the same day.
     */
    public static boolean isBefore(String a, String b) {
        JalaliCalendarUtils.DateParts first = parse(a);
        JalaliCalendarUtils.DateParts second = parse(b);
        if (first == null || second == null)
            return false;
        return toDayNumber(first.year, first.month, first.day) < toDayNumber(second.year, second.month, second.day);
    }

    /**
     * Both ends are included.
     */
    public static boolean isBetweenPersianDates(String d, String from, String to) {
        JalaliCalendarUtils.DateParts date = parse(d);
        JalaliCalendarUtils.DateParts start = parse(from);
        JalaliCalendarUtils.DateParts end = parse(to);
        if (date == null || start == null || end == null)
            return false;
        int n = toDayNumber(date.year, date.month, date.day);
        return n >= toDayNumber(start.year, start.month, start.day) && n <= toDayNumber(end.year, end.month, end.day);
    }

    /**
     * Month and day of birthdate equal today's (getToday).
     */
    public static boolean isBirthday(Activity a, String birthdate) {
        JalaliCalendarUtils.DateParts birth = parse(birthdate);
        JalaliCalendarUtils.DateParts today = parse(getToday());
        if (birth == null || today == null)
            return false;
        return birth.month == today.month && birth.day == today.day;
    }

    /**
     * Same day, whatever the zero padding ("1404/5/2" and "1404/05/02").
     */
    public static boolean isSameDate(String a, String b) {
        JalaliCalendarUtils.DateParts first = parse(a);
        JalaliCalendarUtils.DateParts second = parse(b);
        if (first == null || second == null)
            return false;
        return first.year == second.year && first.month == second.month && first.day == second.day;
    }

    /**
     * A trailing time ("1404/05/21 10:30") is ignored; null when the date part is not valid.
     */
    private static JalaliCalendarUtils.DateParts parse(String date) {
        if (date == null)
            return null;
        // Trimmed first so leading spaces don't leave parts[0] empty. An empty string still splits
        // into one part, so parts[0] always exists.
        String[] parts = date.trim().split("\\s+");
        return JalaliCalendarUtils.splitJalaliYMDOrNull(parts[0]);
    }

    private static String format(int year, int month, int day) {
        // Locale.US keeps ASCII digits, so the strings read the same whatever the device locale.
        return String.format(Locale.US, "%04d/%02d/%02d", year, month, day);
    }

    private static boolean isLeapYear(int year) {
        // floorMod keeps years before 979 in 0..32. Leap years fall at 0, 4, ..., 28 of each
        // cycle, 8 in all; 32 is the one multiple of 4 left out.
        int yearInCycle = Math.floorMod(year - 979, 33);
        return yearInCycle % 4 == 0 && yearInCycle != 32;
    }

    private static int monthLength(int year, int month) {
        if (month <= 6)
            return 31;
        if (month <= 11)
            return 30;
        // Esfand, the twelfth month.
        return isLeapYear(year) ? 30 : 29;
    }

    /**
     * Days since 979/01/01.
     */
    private static int toDayNumber(int year, int month, int day) {
        int yearInCycle = Math.floorMod(year - 979, 33);
        // (yearInCycle + 3) / 4 counts the leap years before this one in its cycle. For example,
        // 984 has yearInCycle 5, which gives 2 (years 0 and 4), so 984/01/01 is 5 * 365 + 2 =
        // 1827.
        int days = CYCLE_DAYS * Math.floorDiv(year - 979, 33) + 365 * yearInCycle + (yearInCycle + 3) / 4;
        // The first six months have 31 days each, so month 7 starts at day 186.
        days += month <= 6 ? (month - 1) * 31 : 186 + (month - 7) * 30;
        return days + day - 1;
    }

    private static String fromDayNumber(int dayNumber) {
        int days = Math.floorMod(dayNumber, CYCLE_DAYS);
        // Each 1461-day block is four years that start with the leap one (366 + 3 * 365). The last
        // block of a cycle is the single 365-day year 32.
        int year = 979 + 33 * Math.floorDiv(dayNumber, CYCLE_DAYS) + 4 * (days / 1461);
        days %= 1461;
        // After the leap year, its extra day is taken off before dividing by 365. For example, 366
        // gives year + 1, day 0.
        if (days >= 366) {
            year += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        int month = 1;
        // month < 12 ends the loop so that Esfand takes whatever is left, 29 or 30 days.
        while (month < 12 && days >= (month <= 6 ? 31 : 30)) {
            days -= month <= 6 ? 31 : 30;
            month++;
        }
        return format(year, month, days + 1);
    }
}
