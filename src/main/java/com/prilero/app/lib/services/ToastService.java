/*
 * Shows a long-duration Android toast with a custom layout, where the public method chosen picks
 * one of four background drawables. The text is set in a bundled font and the toast is placed
 * bottom-centre. All building and showing is posted to the main looper, so any thread may call
 * these methods.
 */
package com.prilero.app.lib.services;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;

import com.prilero.app.MyApp;
import com.prilero.app.R;

public class ToastService {

    public static void success(String message, Context context) {
        show(message, R.drawable.back_toast_success, context);
    }

    public static void error(String message, Context context) {
        show(message, R.drawable.back_toast_error, context);
    }

    public static void warning(String message, Context context) {
        show(message, R.drawable.back_toast_warning, context);
    }

    public static void info(String message, Context context) {
        show(message, R.drawable.back_toast_info, context);
    }

    private static void show(String message, int backgroundRes, Context context) {
        // Everything inside runs later on the UI thread, so a call from a worker thread returns at
        // once; the message and drawable are captured for that later run.
        new Handler(Looper.getMainLooper()).post(() -> {
            // The view and toast are built with the application context from MyApp; the context
            // argument of each public method is not read.
            Context ctx = MyApp.getContext();
            LayoutInflater inflater = LayoutInflater.from(ctx);
            // A null parent gives no layout params from a root; the toast window hosts the view as
            // it is.
            View layout = inflater.inflate(R.layout.custom_toast_1, null);

            TextView text = layout.findViewById(R.id.txtToast);
            text.setText(message);

            LinearLayout parent = layout.findViewById(R.id.parent);
            parent.setBackgroundResource(backgroundRes);

            Typeface customFont = ResourcesCompat.getFont(ctx, R.font.iran_sans);
            text.setTypeface(customFont);

            Toast toast = new Toast(ctx);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(layout);
            // The offsets are raw pixels: no horizontal shift, and 120 px up from the bottom edge.
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 120);
            toast.show();
        });
    }
}
