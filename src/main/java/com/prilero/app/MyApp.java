/*
 * Starts application-wide services once per process, in a fixed order: it stores the instance for
 * the static getContext accessor, installs the global crash handler, deletes the WorkManager
 * database, then initialises Firebase, the OkDownload client, bundled emoji and the RxJava error
 * hook, and finally applies the saved night mode. The instance is assigned before
 * fixWorkManagerDatabase runs because that method reaches the context through getContext. The Rx
 * hook forwards serious errors to the thread's uncaught-exception handler, so the crash handler
 * installed here also receives those errors.
 */
package com.prilero.app;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.emoji2.bundled.BundledEmojiCompatConfig;
import androidx.emoji2.text.EmojiCompat;

import com.google.firebase.FirebaseApp;
import com.prilero.app.lib.helpers.AppState;
import com.prilero.app.lib.utilities.GlobalExceptionHandlerUtils;
import com.prilero.app.lib.utilities.PrileroThemeUtils;
import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.core.connection.DownloadOkHttp3Connection;

import io.reactivex.rxjava3.exceptions.UndeliverableException;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.io.IOException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import okhttp3.OkHttpClient;

public class MyApp extends Application {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private static MyApp instance;
    public static boolean isInBackground = false;
    public static boolean isAppStarted = false;
    private final Runnable markBackground = () -> {
        AppState.setVisible(false);
        AppState.setInteractive(false);
    };

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;


        // Installed before the other init calls so any exception they throw reaches this handler.
        Thread.setDefaultUncaughtExceptionHandler(
                new GlobalExceptionHandlerUtils(this)
        );
        // Needs instance to be set already; if getContext returned null, the NullPointerException
        // would be caught and logged, and the database would stay.
        MyApp.fixWorkManagerDatabase();
        FirebaseApp.initializeApp(this);
        initOkDownload();
        initEmojiBundle();
        initRxErrorHandler();
        PrileroThemeUtils.applyNightMode(
                PrileroThemeUtils.getAppMode()
        );
    }


    /**
     * Any failure is logged and swallowed, so the app still starts without bundled emoji support.
     */
    private void initEmojiBundle() {
        try {
            Log.e("EMOJI_TEST", "BEFORE INIT");
            EmojiCompat.Config config = new BundledEmojiCompatConfig(this);
            EmojiCompat.init(config);
            Log.e("EMOJI_TEST", "AFTER INIT - configured = " + EmojiCompat.isConfigured());
            // EmojiCompat.get() throws if init did not register an instance, so reaching the next
            // log confirms the singleton exists.
            EmojiCompat.get();
            Log.e("EMOJI_TEST", "EmojiCompat.get() SUCCESS");
        } catch (Exception e) {
            Log.e("EMOJI_TEST", "EmojiCompat INIT FAILED", e);
        }
    }

    public static Context getContext() {
        return instance;
    }

    private void initRxErrorHandler() {
        // Receives errors RxJava cannot deliver to a subscriber, such as those raised after a
        // stream was disposed.
        RxJavaPlugins.setErrorHandler(throwable -> {
            Throwable error = throwable;
            // Unwraps one level, so an UndeliverableException wrapping a SocketTimeoutException is
            // then tested as an IOException.
            if (error instanceof UndeliverableException) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    error = cause;
                }
            }

            // Network, timeout, cancellation and interrupt errors are only logged as warnings and
            // dropped.
            if (error instanceof IOException
                    || error instanceof TimeoutException
                    || error instanceof CancellationException
                    || error instanceof InterruptedException) {

                Log.w("RxErrorHandler", "Undeliverable بی‌ضرر نادیده گرفته شد: " + error);
                return;
            }

            // Any other error goes to the current thread's handler, which for a thread without its
            // own handler falls back to the default handler set in onCreate.
            Thread t = Thread.currentThread();
            Thread.UncaughtExceptionHandler handler = t.getUncaughtExceptionHandler();
            if (handler != null) {
                handler.uncaughtException(t, error);
            } else {
                Log.e("RxErrorHandler", "Undeliverable exception", error);
            }
        });
    }

    public static void fixWorkManagerDatabase() {
        try {
            // Returns false when no database file with this name exists; either way the outcome is
            // only logged.
            boolean deleted = MyApp.getContext().getApplicationContext().deleteDatabase("androidx.work.workdb");
            if (deleted) {
                Log.d("WorkManagerFixer", "WorkManager DB deleted successfully");
            } else {
                Log.d("WorkManagerFixer", "WorkManager DB not found");
            }
        } catch (Exception e) {
            Log.e("WorkManagerFixer", "Error fixing WorkManager: " + e.getMessage());
        }
    }


    private void initOkDownload() {
        // Connection setup may take 60 s, each read or write may idle up to 180 s, and one whole
        // call is capped at 5 minutes.
        OkHttpClient.Builder okBuilder = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(180, TimeUnit.SECONDS)
                .writeTimeout(180, TimeUnit.SECONDS)
                .callTimeout(5, TimeUnit.MINUTES)
                .retryOnConnectionFailure(true);

        DownloadOkHttp3Connection.Factory factory = new DownloadOkHttp3Connection.Factory();
        factory.setBuilder(okBuilder);

        // Installed during onCreate so download tasks created later use this OkHttp-backed
        // connection factory.
        OkDownload.setSingletonInstance(new OkDownload.Builder(getApplicationContext())
                .connectionFactory(factory)
                .build());
    }
}
