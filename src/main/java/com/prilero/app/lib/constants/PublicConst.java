/*
 * Holds app-wide values read by other classes: a default homework file size limit, hour and minute
 * labels, weekday and report-period choices, and the list of color themes. Every field is static
 * and is set when the class is first used. The hour and minute lists come from numbers; the rest
 * are written out. The weekday, period and theme lists are built with Arrays.asList, so their size
 * is fixed: set works, but add or remove throws UnsupportedOperationException. Each VmWeekDays
 * pairs a label with a number.
 */
package com.prilero.app.lib.constants;

import com.prilero.app.R;
import com.prilero.app.lib.dto.common.VmSettingTheme;
import com.prilero.app.lib.dto.common.VmWeekDays;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * No instance is needed, since everything is reached through the class. The fields are not final,
 * so a value assigned at run time is what every later reader sees.
 */
public class PublicConst {

    /**
     * Default size limit of a homework file, in bytes (about 500 KB).
     */
    public static int MAX_FILE_SIZE = 512_000;

    /**
     * "00" to "23" and "00" to "59"; the position in each list is the number itself.
     */
    public static List<String> HOURS = numbers(24);
    /**
     * Built the same way as HOURS. numbers(60) gives sixty labels, so MINUTES.get(7) is "07" and a
     * list position can serve as the minute itself. Both lists are ArrayLists, unlike the lists
     * below, so an entry added, removed or changed by one caller is seen by every other reader.
     */
    public static List<String> MINUTES = numbers(60);

    /**
     * Values 0 to 6 are single days, Saturday first, matching day_id. 7, 8 and 9 are the grouped
     * choices: even days, odd days and every day.
     */
    public static List<VmWeekDays> WEEK_DAYS = Arrays.asList(
            new VmWeekDays("شنبه", 0),
            new VmWeekDays("یک شنبه", 1),
            new VmWeekDays("دوشنبه", 2),
            new VmWeekDays("سه شنبه", 3),
            new VmWeekDays("چهارشنبه", 4),
            new VmWeekDays("پنج شنبه", 5),
            new VmWeekDays("جمعه", 6),
            new VmWeekDays("شنبه، دوشنبه، چهارشنبه", 7),
            new VmWeekDays("یک شنبه، سه شنبه، پنج شنبه", 8),
            new VmWeekDays("همه روزها", 9)
    );

    /**
     * Same order as the periods of VmSettlesStatistic: today, yesterday, last week, last month.
     */
    public static List<VmWeekDays> PERIOD_REPORT = Arrays.asList(
            new VmWeekDays("امروز", 0),
            new VmWeekDays("دیروز", 1),
            new VmWeekDays("هفته گذشته", 2),
            new VmWeekDays("ماه گذشته", 3)
    );

    /**
     * The color themes offered in settings. name is the style name (R.style.Theme_*), read by
     * PrileroThemeUtils through getIdentifier; nameOnServer is the key saved on the server, where
     * "melody" is the default. Theme_Dark is not listed: it follows dark mode.
     */
    public static List<VmSettingTheme> themes = Arrays.asList(
            new VmSettingTheme("Theme_Melody", "melody", R.string.theme_melody, R.drawable.icon_theme_melody,
                    R.color.darkMelody, R.color.shadowMelody, R.color.lightMelody, R.color.iconMelody, R.color.borderMelody, R.color.deepToneMelody),
            new VmSettingTheme("Theme_Parasto", "parasto", R.string.theme_parasto, R.drawable.icon_theme_parasto,
                    R.color.darkParasto, R.color.shadowParasto, R.color.lightParasto, R.color.iconParasto, R.color.borderParasto, R.color.deepToneParasto),
            new VmSettingTheme("Theme_Shady", "shady", R.string.shady, R.drawable.icon_theme_shady,
                    R.color.darkShady, R.color.shadowShady, R.color.lightShady, R.color.iconShady, R.color.borderShady, R.color.deepToneShady),
            new VmSettingTheme("Theme_Hormuz", "hormuz", R.string.theme_hormuz, R.drawable.icon_theme_hormuz,
                    R.color.darkHormuz, R.color.shadowHormuz, R.color.lightHormuz, R.color.iconHormuz, R.color.borderHormuz, R.color.deepToneHormuz),
            new VmSettingTheme("Theme_PersianGolf", "persian_golf", R.string.theme_persian_golf, R.drawable.icon_theme_persian_gulf,
                    R.color.darkPersianGolf, R.color.shadowPersianGolf, R.color.lightPersianGolf, R.color.iconPersianGolf, R.color.borderPersianGolf, R.color.deepTonePersianGolf),
            new VmSettingTheme("Theme_TakhteJamshid", "takhte_jamshid", R.string.takhte_jamshid, R.drawable.icon_theme_takhte_jamshid,
                    R.color.darkTakhteJamshid, R.color.shadowTakhteJamshid, R.color.lightTakhteJamshid, R.color.iconTakhteJamshid, R.color.borderTakhteJamshid, R.color.deepToneTakhteJamshid),
            new VmSettingTheme("Theme_Blue", "blue", R.string.theme_blue, R.drawable.icon_color_theme_primary,
                    R.color.darkBlue, R.color.shadowBlue, R.color.lightBlue, R.color.iconBlue, R.color.borderBlue, R.color.deepToneBlue),
            new VmSettingTheme("Theme_LightBlue", "light_blue", R.string.theme_light_blue, R.drawable.icon_color_theme_primary,
                    R.color.darkLightBlue, R.color.shadowLightBlue, R.color.lightLightBlue, R.color.iconLightBlue, R.color.borderLightBlue, R.color.deepToneLightBlue),
            new VmSettingTheme("Theme_Cyan", "cyan", R.string.theme_cyan, R.drawable.icon_color_theme_primary,
                    R.color.darkCyan, R.color.shadowCyan, R.color.lightCyan, R.color.iconCyan, R.color.borderCyan, R.color.deepToneCyan),
            new VmSettingTheme("Theme_Green", "green", R.string.theme_green, R.drawable.icon_color_theme_primary,
                    R.color.darkGreen, R.color.shadowGreen, R.color.lightGreen, R.color.iconGreen, R.color.borderGreen, R.color.deepToneGreen),
            new VmSettingTheme("Theme_Red", "red", R.string.theme_red, R.drawable.icon_color_theme_primary,
                    R.color.darkRed, R.color.shadowRed, R.color.lightRed, R.color.iconRed, R.color.borderRed, R.color.deepToneRed),
            new VmSettingTheme("Theme_Pink", "pink", R.string.theme_pink, R.drawable.icon_color_theme_primary,
                    R.color.darkPink, R.color.shadowPink, R.color.lightPink, R.color.iconPink, R.color.borderPink, R.color.deepTonePink),
            new VmSettingTheme("Theme_Purple", "purple", R.string.theme_purple, R.drawable.icon_color_theme_primary,
                    R.color.darkPurple, R.color.shadowPurple, R.color.lightPurple, R.color.iconPurple, R.color.borderPurple, R.color.deepTonePurple),
            new VmSettingTheme("Theme_DeepPurple", "deep_purple", R.string.theme_deep_purple, R.drawable.icon_color_theme_primary,
                    R.color.darkDeepPurple, R.color.shadowDeepPurple, R.color.lightDeepPurple, R.color.iconDeepPurple, R.color.borderDeepPurple, R.color.deepToneDeepPurple),
            new VmSettingTheme("Theme_DeepOrange", "deep_orange", R.string.theme_deep_orange, R.drawable.icon_color_theme_primary,
                    R.color.darkDeepOrange, R.color.shadowDeepOrange, R.color.lightDeepOrange, R.color.iconDeepOrange, R.color.borderDeepOrange, R.color.deepToneDeepOrange),
            new VmSettingTheme("Theme_Brown", "brown", R.string.theme_brown, R.drawable.icon_color_theme_primary,
                    R.color.darkBrown, R.color.shadowBrown, R.color.lightBrown, R.color.iconBrown, R.color.borderBrown, R.color.deepToneBrown),
            new VmSettingTheme("Theme_BlueGrey", "blue_grey", R.string.theme_blue_grey, R.drawable.icon_color_theme_primary,
                    R.color.darkBlueGrey, R.color.shadowBlueGrey, R.color.lightBlueGrey, R.color.iconBlueGrey, R.color.borderBlueGrey, R.color.deepToneBlueGrey),
            new VmSettingTheme("Theme_Black", "black", R.string.theme_black, R.drawable.icon_color_theme_primary,
                    R.color.darkBlack, R.color.shadowBlack, R.color.lightBlack, R.color.iconBlack, R.color.borderBlack, R.color.deepToneBlack)
    );

    /**
     * Builds count labels from 0 to count - 1, each zero-padded to at least two digits; numbers(3)
     * gives "00", "01" and "02". A count of zero or less gives an empty list. A value of 100 or
     * more would print three digits, since %02d pads but never cuts.
     */
    private static List<String> numbers(int count) {
        List<String> list = new ArrayList<>();
        // Locale.US keeps the digits ASCII. With the default locale, one such as Persian would
        // format the numbers with its own digit characters, and the labels would differ from plain
        // strings such as "07".
        for (int i = 0; i < count; i++)
            list.add(String.format(Locale.US, "%02d", i));
        // Each call returns a new list, so HOURS and MINUTES never share one.
        return list;
    }
}
