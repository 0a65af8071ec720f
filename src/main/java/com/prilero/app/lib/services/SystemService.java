/*
 * Static helpers for device and window state. They check whether packages are installed, and when
 * neither of two conferencing package names is found they show a dialog whose button opens a store
 * page. They also read the app version, launch another app, test and list media-read permissions
 * by API level, and control immersive mode, status bar color, icon contrast and top padding from
 * insets. Finally they detect one vendor's devices and its two system skins from build fields and
 * from system properties read through a shell getprop call. The methods share no state and read
 * the passed Context or Activity and the Build constants at call time.
 */
package com.prilero.app.lib.services;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Insets;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.prilero.app.R;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class SystemService {

    /**
     * Loads the error message from resources and shows a single-button dialog through
     * AlertDialogService.alertOk, with R.string.download as the button label and the boolean
     * passed through unchanged; pressing the button opens the hard-coded store listing with
     * PublicService.openLink.
     */
    public static void manageAdobeConnect(Context context) {
        String msg = context.getString(R.string.adobe_connect_app_exist_error);
        String caption = "Adobe Connect";
        AlertDialogService.alertOk(context, caption, R.string.download, true, msg, (b, o) -> {
            String link = "https://cafebazaar.ir/app/air.com.adobe.connectpro";
            PublicService.openLink(context, link);
        });
    }

    /**
     * Returns true when either package name resolves; otherwise it shows the download dialog as a
     * side effect and returns false, so a caller can gate its launch on the result.
     */
    public static boolean openAdobeConnectDownloadMessage(Context context) {
        if (isAppInstalled("air.com.adobe.connectpro", context) || isAppInstalled("com.adobe.connect.android.mobile", context))
            return true;
        else {
            manageAdobeConnect(context);
            return false;
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for an unknown package, so reaching the return
     * true means the package resolved; the swallowed exception falls through to false.
     */
    public static boolean isAppInstalled(String packageName, Context context) {
        PackageManager pm = context.getPackageManager();

        try {
            pm.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return false;
    }

    /**
     * Removes every dot from versionName, so "2.10.3" becomes "2103"; if the app's own package
     * cannot be found, the fixed fallback string is returned instead.
     */
    public static String getCurrentAppVersion(Context context) {
        try {
            return context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0)
                    .versionName.replace(".", "");
        } catch (PackageManager.NameNotFoundException e) {
            return "-800";
        }
    }

    /**
     * getLaunchIntentForPackage returns null when the package is absent or has no launcher entry,
     * and in that case nothing is started and nothing is reported.
     */
    public static void openPackageName(Context context, String packageName) {
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launchIntent != null) {
            context.startActivity(launchIntent); // main activity launch
        }
    }

    /**
     * True when at least one media-read permission is granted: from API 33 any one of images,
     * video or audio is enough, while below that only the single external-storage read permission
     * counts.
     */
    public static boolean hasAnyMediaPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) { // API 34 (U+)
            boolean images = ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED;
            boolean videos = ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED;
            boolean audio = ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_GRANTED;

            return images || videos || audio;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // API 33 (T+)
            return ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_GRANTED;
        } else { // API 32 and below
            return ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * Returns the set to request so that it matches what hasAnyMediaPermission checks: the three
     * media permissions from API 33 on, the legacy storage read permission below.
     */
    public static String[] neededPermissionsForYourUseCase() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            return new String[]{
                    android.Manifest.permission.READ_MEDIA_IMAGES,
                    android.Manifest.permission.READ_MEDIA_VIDEO,
                    android.Manifest.permission.READ_MEDIA_AUDIO
            };
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{
                    android.Manifest.permission.READ_MEDIA_IMAGES,
                    android.Manifest.permission.READ_MEDIA_VIDEO,
                    android.Manifest.permission.READ_MEDIA_AUDIO
            };
        }
        return new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE};
    }

    /**
     * On API 30+ content is allowed to draw under the system bars before both bars are hidden; a
     * swipe from the edge brings them back only temporarily, and a window without an insets
     * controller is left as is.
     */
    public static void hideSystemUI(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.getWindow().setDecorFitsSystemWindows(false);
            WindowInsetsController controller = activity.getWindow().getInsetsController();
            if (controller != null) {
                controller.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }
        } else {
            // Older APIs use visibility flags: the LAYOUT_* flags keep the content from jumping as
            // bars appear and vanish, and IMMERSIVE_STICKY makes bars revealed by a swipe hide
            // again by themselves.
            View decorView = activity.getWindow().getDecorView();
            int uiOptions =
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    /**
     * Every insets pass replaces all padding of the view with the status bar height on top only,
     * zeroing left, right and bottom; the insets are returned unconsumed so children still receive
     * them.
     */
    public static void fixTopInset(final View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            view.setOnApplyWindowInsetsListener((v, insets) -> {
                Insets systemBars = insets.getInsets(WindowInsets.Type.statusBars());
                v.setPadding(0, systemBars.top, 0, 0);
                return insets;
            });
        } else {
            view.setOnApplyWindowInsetsListener((v, insets) -> {
                v.setPadding(0, insets.getSystemWindowInsetTop(), 0, 0);
                return insets;
            });
        }
    }

    /**
     * Translucent status must be cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set, or the color
     * passed to setStatusBarColor below is not drawn.
     */
    public static void setStatusBar(Activity activity, int color, boolean enableShowLightIcon) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // For Android 11+ (API 30+)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Makes content fit inside the system bars again, reversing the
            // setDecorFitsSystemWindows(false) done by hideSystemUI.
            window.setDecorFitsSystemWindows(true);
        }

        window.setStatusBarColor(color);

        // For Android 11+ (Use setSystemBarsAppearance)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController insetsController = window.getInsetsController();
            if (insetsController != null) {
                if (enableShowLightIcon) {
                    // The mask limits the change to the light-status-bar bit: when
                    // enableShowLightIcon is true that appearance is set, which draws dark icons
                    // for a light bar, and passing 0 clears it.
                    insetsController.setSystemBarsAppearance(
                            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                } else {
                    insetsController.setSystemBarsAppearance(
                            0,
                            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                }
            }
        } else { // Android 10 and lower (Use setSystemUiVisibility)
            // setSystemUiVisibility replaces the whole flag set, so on these APIs this call also
            // drops any fullscreen or immersive flags that hideSystemUI applied.
            View decorView = window.getDecorView();
            if (enableShowLightIcon) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                decorView.setSystemUiVisibility(0);
            }
        }
    }

    /**
     * Matches the manufacturer against one name, or the brand against that name or two sub-brand
     * names, all ignoring case; either match is enough.
     */
    public static boolean isXiaomiFamily() {
        String manufacturer = Build.MANUFACTURER;
        String brand = Build.BRAND;
        return equalsAnyIgnoreCase(manufacturer, "Xiaomi")
                || equalsAnyIgnoreCase(brand, "Xiaomi", "Redmi", "POCO");
    }

    /**
     * The skin counts as present when either of two system properties has a non-empty value; each
     * lookup launches a getprop process, so a call can cost two launches.
     */
    public static boolean isHyperOS() {
        return getSystemProperty("ro.mi.os.version.name") != null
                || getSystemProperty("ro.mi.os.version.code") != null;
    }

    /**
     * Same two-property test as isHyperOS, using the older skin's property keys.
     */
    public static boolean isMIUI() {
        return getSystemProperty("ro.miui.ui.version.name") != null
                || getSystemProperty("ro.miui.ui.version.code") != null;
    }

    /**
     * Other vendors return false before any property is read; on matching devices the newer skin
     * qualifies on any API level, otherwise API 34+ is required, so a matching brand on API 33
     * without those properties gives false.
     */
    public static boolean shouldUseXiaomiFullscreenFix() {
        if (!isXiaomiFamily())
            return false;
        if (isHyperOS())
            return true;
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE;
    }

    /**
     * A null build field never matches, which keeps equalsIgnoreCase from being called on null.
     */
    private static boolean equalsAnyIgnoreCase(String value, String... candidates) {
        if (value == null)
            return false;
        for (String candidate : candidates) {
            if (value.equalsIgnoreCase(candidate))
                return true;
        }
        return false;
    }

    /**
     * Runs getprop for the key and keeps only the first output line, trimmed; no output, a blank
     * line or any exception all map to null, so callers treat missing and empty properties alike.
     */
    private static String getSystemProperty(String key) {
        try {
            Process process = Runtime.getRuntime().exec("getprop " + key);
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line = reader.readLine();
            reader.close();
            if (line == null)
                return null;
            line = line.trim();
            return line.isEmpty() ? null : line;
        } catch (Exception ignored) {
            return null;
        }
    }

}
