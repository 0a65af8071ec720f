/*
 * Keeps the app's light, dark or system mode in the store, turns it into an AppCompat night mode,
 * and applies either the dark style or the active user's named style to a Context. setTheme then
 * resolves six theme attributes into static color fields that other code reads, so those fields
 * only hold current values after applyTheme has run on the themed context. changeTheme saves a new
 * style name on the active user, reapplies the theme and, after fixed delays on the main looper,
 * fires the settings and dashboard callbacks. getAppMode feeds isDark, which decides both whether
 * a theme change is allowed and which style getCurrentThemeResource picks.
 */
package com.prilero.app.lib.utilities;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.TypedValue;

import androidx.appcompat.app.AppCompatDelegate;

import com.prilero.app.R;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.dto.common.user.VmUserData;
import com.prilero.app.lib.enums.HubConnectionTypes;
import com.prilero.app.lib.helpers.EventBus;
import com.prilero.app.lib.interfaces.IStore;
import com.prilero.app.lib.services.CustomizeService;
import com.prilero.app.lib.services.DashboardService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.StorageService;
import com.prilero.app.lib.services.UserManagementService;
import com.prilero.app.lib.services.messaging.MessagingService;

public class PrileroThemeUtils {

    /**
     * Set to true by changeTheme; nothing in this class resets it.
     */
    public static boolean isThemeChanging = false;
    /**
     * These color fields are overwritten on each setTheme call and stay 0 until the first one.
     */
    public static int primaryColor;
    public static int shadowColor;
    public static int lightColor;
    public static int iconColor;
    public static int borderColor;
    public static int deepToneColor;
    private static final String KEY_THEME = "current_theme";

    // ── App mode ──────────────────────────────────────────────────────────────
    public static final String KEY_APP_MODE   = "theme_app_mode";
    public static final String MODE_LIGHT     = "light";
    public static final String MODE_DARK      = "dark";
    public static final String MODE_SYSTEM    = "system";

    /** Returns "light", "dark", or "system". Default: "light". */
    public static String getAppMode() {
        try{
            // The stored value falls back to light when it is missing, unrecognized (a different
            // case such as "Dark") or unreadable.
            Object raw = StorageService.getInstance().getStore()
                    .load(KEY_APP_MODE, MODE_LIGHT, false);
            String saved = raw != null ? raw.toString() : MODE_LIGHT;
            if (MODE_DARK.equals(saved) || MODE_SYSTEM.equals(saved)) return saved;
            return MODE_LIGHT;
        }catch (Exception ex){
            return MODE_LIGHT;
        }
    }

    /** Persists the selected mode and immediately forces night mode. */
    public static void setAppMode(String mode) {
        try{
            // A storage failure is swallowed, so night mode is still applied for this run even if
            // the choice was not saved.
            StorageService.getInstance().getStore().store(mode, KEY_APP_MODE);
        }catch (Exception ignored){}

        applyNightMode(mode);
    }

    /** Forces AppCompatDelegate night mode for a given mode string. */
    public static void applyNightMode(String mode) {
        try{
            // Any string other than dark or system, including null, maps to MODE_NIGHT_NO,
            // matching the light fallback in getAppMode.
            if (MODE_DARK.equals(mode))
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            else if (MODE_SYSTEM.equals(mode))
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
            else
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }catch (Exception ignored){}
    }

    /** Reads the current app mode and, in system mode, the current uiMode at call time. */
    public static boolean isDark(Context context) {
        try{
            String mode = getAppMode();
            if (MODE_DARK.equals(mode)) return true;
            if (MODE_SYSTEM.equals(mode)) {
                // In system mode the answer follows the Configuration at call time, so it can
                // change when the device switches night mode; any exception leads to false.
                int nightFlags = context.getResources().getConfiguration().uiMode
                        & Configuration.UI_MODE_NIGHT_MASK;
                return nightFlags == Configuration.UI_MODE_NIGHT_YES;
            }
        }catch (Exception ignored){}
        return false;
    }

    public static void applyTheme(Context context) {
        try{
            // getIdentifier returns 0 for an unknown style name, and setTheme then falls back to
            // Theme_Myinstituteandroid; an exception here leaves the cached colors as they were.
            int themeResId = getCurrentThemeResource(context);
            setTheme(context, themeResId);
        }catch (Exception ignored){}
    }

    private static void setTheme(Context context, int themeResId) {
        if (themeResId != 0) context.setTheme(themeResId);
        else context.setTheme(R.style.Theme_Myinstituteandroid);

        // The colors are resolved after context.setTheme, so they reflect the theme just applied
        // rather than the previous one.
        primaryColor   = getThemeColorFromResId(context, androidx.appcompat.R.attr.colorPrimary);
        shadowColor    = getThemeColorFromResId(context, R.attr.shadow);
        lightColor     = getThemeColorFromResId(context, R.attr.light);
        iconColor      = getThemeColorFromResId(context, R.attr.icon);
        borderColor    = getThemeColorFromResId(context, R.attr.border);
        deepToneColor  = getThemeColorFromResId(context, R.attr.deepTone);
    }

    public static void changeTheme(Context context , IStore store , String themeName , Activity activity , boolean disposeChat){
        try{
            // No-op in dark mode
            if (isDark(context)) return;
            // Because isDark is also true in system mode while the device is in night mode, the
            // change is skipped then as well.
            if (!PublicService.isActivityValid(activity)) return;

            isThemeChanging = true;
            EventBus.getInstance().postOnMain("recreate");

            // A null active user throws here; the catch only logs it, after the flag and the
            // "recreate" event have already been sent.
            VmUserData user_data = UserManagementService.getActiveUser();
            user_data.current_theme = themeName;

            UserManagementService.saveActiveUserInStorage(user_data);

            CustomizeService.allowedGetNewRequest = false;

            if(disposeChat)
                MessagingService.disposeSignalR(HubConnectionTypes.ChatHub);

            // applyTheme reads the style name through getActiveUser, so the name is set on the
            // user before this call.
            applyTheme(context);

            Handler handle = new Handler(Looper.getMainLooper());
            // The settings callback runs after 500 ms and only if the activity is still valid; the
            // dashboard callback runs after 1000 ms and needs only a non-null listener. Both
            // report success with (true, null).
            handle.postDelayed(() -> {
                if (PublicService.isActivityValid(activity) && DashboardService.settingChangThemeResult != null) {
                    DashboardService.settingChangThemeResult.onResult(true, null);
                }
            }, 500);

            handle.postDelayed(() -> {
                if (HotValues.onGetManagerDashboardInfo != null) {
                    HotValues.onGetManagerDashboardInfo.onResult(true, null);
                }
            }, 1000);

        }catch (Exception e){
            Log.d("===", "changeTheme: " + e.getMessage());
        }
    }

    /**
     * The attribute is resolved with references followed, and its raw data is returned, which for
     * a color attribute is the ARGB value; an unresolved attribute leaves data at 0.
     */
    public static int getThemeColorFromResId(Context context, int id) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(id, typedValue, true);
        return typedValue.data;
    }

    /**
     * Unlike getThemeColorFromResId this returns the resource id behind the attribute, which stays
     * 0 when the attribute does not resolve to a resource.
     */
    public static int getThemeColorFromResIdEdit(Context context, int id) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(id, typedValue, true);
        return typedValue.resourceId;
    }

    public static int getCurrentThemeResource(Context context) {
        // Dark mode always uses Theme_Dark and ignores the saved name; without an active user the
        // name defaults to "Theme_Melody".
        if (isDark(context)) return R.style.Theme_Dark;

        VmUserData user_data = UserManagementService.getActiveUser();
        String savedTheme = user_data != null ? user_data.current_theme : "Theme_Melody";
        return context.getResources().getIdentifier(savedTheme, "style", context.getPackageName());
    }

    public static String intToHexColor(int color) {
        // The alpha byte is dropped, for example 0xFF3366CC gives "#3366CC".
        return String.format("#%06X", (0xFFFFFF & color));
    }

    public static String intToRgbColor(int color) {
        // Alpha is ignored and each channel is shifted out, for example 0xFF3366CC gives "rgb(51,
        // 102, 204)".
        return String.format("rgb(%d, %d, %d)", (color >> 16) & 0xFF, (color >> 8) & 0xFF, color & 0xFF);
    }
}
