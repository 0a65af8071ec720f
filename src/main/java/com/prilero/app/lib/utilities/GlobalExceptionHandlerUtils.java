/*
 * Handles any uncaught exception by building a text crash report, saving it to private preferences
 * and opening ErrorActivity with it, then ending the process. The report combines the stack trace,
 * device and memory figures, app state from HotValues, and activity and API logs from
 * PublicService. If the error screen cannot be started, the exception goes to whichever handler
 * was the default when this one was constructed.
 */
package com.prilero.app.lib.utilities;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.Log;

import com.prilero.app.R;
import com.prilero.app.activities.common.ErrorActivity;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.dto.common.user.VmUserData;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.UserManagementService;

import java.io.PrintWriter;
import java.io.StringWriter;

public class GlobalExceptionHandlerUtils implements Thread.UncaughtExceptionHandler {

    private static final String LINE_SEPARATOR = "\n";
    private final Thread.UncaughtExceptionHandler defaultHandler;
    private final Context context;

    public GlobalExceptionHandlerUtils(Context context) {
        this.context = context.getApplicationContext();
        // Captures whichever default handler is installed at this moment so it can be called later
        // as the fallback.
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable exception) {
        // The default handler is only used when the error screen could not be started
        boolean reportShown = false;
        try {
            String errorMessage = createErrorReport(exception);
            // Stays empty when there is no active user, the user has no token or the lookup
            // throws.
            String token = "";

            try {
                VmUserData user = UserManagementService.getActiveUser();
                if (user != null && user.auth_token != null) {
                    token = user.auth_token;
                }
            } catch (Exception ignored) {
            }

            try {
                // commit writes synchronously, so the report is stored before the process is
                // killed; apply would write in the background.
                context.getSharedPreferences("crash_report", Context.MODE_PRIVATE)
                        .edit()
                        .putString("error_message", errorMessage)
                        .putBoolean("update", HotValues.isAvailableUpdate)
                        .putBoolean("demo_user", HotValues.isDemoUserActive)
                        .putString("auth_token", token)
                        .commit();
            } catch (Exception ex) {
                Log.e("GlobalException", "Cannot save crash report", ex);
            }

            Intent intent = new Intent(context, ErrorActivity.class);
            intent.putExtra("error_message", errorMessage);
            intent.putExtra("update", HotValues.isAvailableUpdate);
            // Required because the activity is started from the application context rather than
            // from an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            reportShown = true;

        } catch (Exception ex) {
            Log.e("GlobalException", "Crash handler failed", ex);
        } finally {
            // reportShown is still false only if something threw before the activity start
            // completed. In that case the fallback handler takes over and the method returns. If
            // the fallback is null or throws, the kill thread below runs instead.
            if (!reportShown && defaultHandler != null) {
                try {
                    defaultHandler.uncaughtException(thread, exception);
                    return;
                } catch (Exception ignored) {}
            }

            // Kills the process after an 800 ms pause, with System.exit as a second attempt. The
            // thread is a daemon, so it does not itself keep the VM alive.
            Thread killer = new Thread(() -> {
                try { Thread.sleep(800); } catch (InterruptedException ignored) {}
                try { android.os.Process.killProcess(android.os.Process.myPid()); } catch (Exception ignored) {}
                try { System.exit(1); } catch (Exception ignored) {}
            });
            killer.setDaemon(true);
            killer.start();
        }
    }

    /**
     * The version, tracks and API log lookups are caught and replaced with placeholder text, so a
     * failure in any of them does not stop the report.
     */
    private String createErrorReport(Throwable exception) {
        final StringWriter errors = new StringWriter();
        exception.printStackTrace(new PrintWriter(errors));

        String version = "unknown";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = info.versionName;
        } catch (Exception ex) {
            Log.e("GlobalException", "Cannot read app version", ex);
        }

        String tracks;
        String api;

        try {
            tracks = PublicService.getActTracks();
        } catch (Exception ex) {
            tracks = "Cannot read activity tracks: " + ex.getMessage();
        }

        try {
            api = PublicService.getApiLogs();
        } catch (Exception ex) {
            api = "Cannot read api logs: " + ex.getMessage();
        }

        // Heap size is converted from bytes to MB with integer division, for example 268,435,456 /
        // 1024 / 1024 = 256.
        return LINE_SEPARATOR
                + "************ STACK TRACE ************"
                + LINE_SEPARATOR
                + errors
                + LINE_SEPARATOR

                + "************ DEVICE INFORMATION ***********"
                + LINE_SEPARATOR

                + "Brand: "
                + Build.BRAND
                + LINE_SEPARATOR

                + "Device: "
                + Build.DEVICE
                + LINE_SEPARATOR

                + "Model: "
                + Build.MODEL
                + LINE_SEPARATOR

                + "SDK: "
                + Build.VERSION.SDK_INT
                + LINE_SEPARATOR

                + "App version: "
                + version
                + LINE_SEPARATOR

                + "maxRuntimeHeap: "
                + (Runtime.getRuntime().maxMemory() / 1024 / 1024)
                + " MB"
                + LINE_SEPARATOR

                + "freeHeapPercent: "
                + HotValues.FMP
                + " %"
                + LINE_SEPARATOR

                + "freeStorage: "
                + getAvailableStorage(context)
                + LINE_SEPARATOR

                + "freeRam: "
                + getAvailableRAM(context)
                + LINE_SEPARATOR

                + LINE_SEPARATOR

                + "************ Tracks ************"
                + LINE_SEPARATOR

                + "Role: "
                + HotValues.currentRole
                + LINE_SEPARATOR

                + tracks
                + LINE_SEPARATOR

                + LINE_SEPARATOR

                + "************ Api ************"
                + LINE_SEPARATOR

                + api
                + LINE_SEPARATOR;
    }

    /**
     * A negative byte count is shown as the uncertain string resource. Otherwise the bytes are
     * divided by 1024.0, so Utils.fileSizeFormat receives kilobytes; for example, 2,097,152 bytes
     * becomes 2048.0.
     */
    private String getAvailableStorage(Context context) {
        long bytes = PublicService.getAvailableBytes(context);
        if (bytes < 0) {
            return context.getString(R.string.uncertain);
        }
        return Utils.fileSizeFormat(bytes / 1024.0);
    }

    /**
     * Applies the same negative check and kilobyte conversion as getAvailableStorage to the
     * available memory reported by ActivityManager.
     */
    private static String getAvailableRAM(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        if (memoryInfo.availMem < 0) {
            return context.getString(R.string.uncertain);
        }
        return Utils.fileSizeFormat(memoryInfo.availMem / 1024.0);
    }
}
