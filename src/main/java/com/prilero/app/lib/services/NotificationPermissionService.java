/*
 * Guides the app through getting permission to post notifications, treating the API 33 runtime
 * permission and the system-level notification switch as separate obstacles. ensurePermission
 * inspects the current state and either reports through a Callback or launches the system request.
 * The activity's permission result must then be passed to handleResult, which matches it by
 * request code and reports to the callback stored by the last ensurePermission call.
 * openAppNotificationSettings is a standalone helper that sends the user to system settings.
 */
package com.prilero.app.lib.services;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

public class NotificationPermissionService {
    public interface Callback {
        void onGranted();
        void onNotificationsDisabledInSettings();
        void onRationaleNeeded(Runnable retryRequest);
        void onDenied();
        void onDeniedPermanently();
    }

    /**
     * Kept from the latest ensurePermission call so handleResult can report to it; a later call
     * replaces it.
     */
    private Callback callback;
    private final int requestCode;

    public NotificationPermissionService(int requestCode) {
        this.requestCode = requestCode;
    }

    /**
     * Before API 33 notifications need no runtime permission, so hasPermission reports true there.
     */
    public static boolean isRuntimePermissionRequired() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }

    public static boolean areNotificationsEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static boolean hasPermission(Context context) {
        if (!isRuntimePermissionRequired()) {
            return true;
        }
        return ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS)
                == PackageManager.PERMISSION_GRANTED;
    }

    public void ensurePermission(Activity activity, Callback callback) {
        this.callback = callback;
        // Notifications switched off in system settings cannot be fixed by a runtime request, so
        // this is checked first. On API 33 and later they also read as off until the permission
        // is granted, so that case goes on to the request.
        if (!areNotificationsEnabled(activity) && hasPermission(activity)) {
            callback.onNotificationsDisabledInSettings();
            return;
        }
        if (!isRuntimePermissionRequired()) {
            callback.onGranted();
            return;
        }
        if (hasPermission(activity)) {
            callback.onGranted();
            return;
        }
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.POST_NOTIFICATIONS)) {
            // The retry runnable lets the caller show its explanation first and then launch the
            // request.
            callback.onRationaleNeeded(() -> requestNow(activity));
        } else {
            requestNow(activity);
        }
    }

    private void requestNow(Activity activity) {
        ActivityCompat.requestPermissions(
                activity,
                new String[]{Manifest.permission.POST_NOTIFICATIONS},
                requestCode
        );
    }

    /**
     * Returns false for other request codes so the caller can route the result elsewhere, and true
     * even when no callback is stored.
     */
    public boolean handleResult(Activity activity, int resultRequestCode, String[] permissions, int[] grantResults) {
        if (resultRequestCode != requestCode) {
            return false;
        }
        if (callback == null) {
            return true;
        }
        // An empty results array, as when the request is interrupted, counts as a denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            callback.onGranted();
        } else {
            // After a denial, no rationale means the system will no longer show the dialog, which
            // is reported as permanent.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.POST_NOTIFICATIONS)) {
                callback.onDeniedPermanently();
            } else {
                callback.onDenied();
            }
        }
        return true;
    }

    public static void openAppNotificationSettings(Activity activity, Context context) {
        // On API 33 and later this asks for the runtime permission with a fixed code instead of
        // opening settings while it is not granted; once granted, the settings screen opens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                // The result arrives with request code 1001, which handleResult only accepts on an
                // instance built with that code.
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1001);
                return;
            }
        }

        Intent intent = new Intent();
        // From API 26 the app's notification settings page opens directly; earlier versions fall
        // back to the app details page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        // NEW_TASK lets the intent start from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
