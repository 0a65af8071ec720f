package com.prilero.app.lib.utilities;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.snackbar.Snackbar;
import com.prilero.app.MyApp;
import com.prilero.app.R;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.interfaces.IFunction;
import com.prilero.app.lib.interfaces.common.ICallbackResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class Utils {
    private static final Random random = new Random();

    /**
     * Clears Glide's memory cache at once and its disk cache on a background thread, so pictures
     * that changed on the server under the same address load again.
     */
    public static void clearGlideCache(Context c) {
        // The application context, so the background thread keeps no activity alive.
        Context appContext = c.getApplicationContext();
        // Glide requires clearMemory on the main thread, so this method must be called there.
        Glide.get(appContext).clearMemory();
        // Glide rejects clearDiskCache on the main thread.
        new Thread(() -> Glide.get(appContext).clearDiskCache()).start();
    }

    public static <T, R> List<R> extractField(List<T> list, IFunction<T, R> f) {
        List<R> result = new ArrayList<>();
        // list must not be null. Order is kept, with one result per item.
        for (T item : list)
            result.add(f.apply(item));
        return result;
    }

    /**
     * size in kilobytes, shown in KB, MB or GB with up to two decimals, e.g. 1536 gives "1.5 MB".
     */
    public static String fileSizeFormat(double size) {
        Context context = MyApp.getContext();
        // The bounds are in KB: 1023 stays in KB and 1024 is the first size shown in MB.
        if (size < 1024)
            return PublicHelpers.formatDecimal(size) + " " + context.getString(R.string.kylo_byte);
        if (size < 1024 * 1024)
            return PublicHelpers.formatDecimal(size / 1024) + " " + context.getString(R.string.mb);
        return PublicHelpers.formatDecimal(size / (1024 * 1024)) + " GB";
    }

    /**
     * A random opaque color whose red, green and blue each lie between the two bounds, in either
     * order; high bounds give light colors.
     */
    public static int getRandomColor(int a, int b) {
        int min = Math.min(a, b);
        // The +1 makes both bounds reachable: 200 and 255 give channels from 200 to 255. Bounds
        // must lie within 0 to 255 for each channel to stay in range.
        int span = Math.abs(a - b) + 1;
        return Color.rgb(min + random.nextInt(span), min + random.nextInt(span), min + random.nextInt(span));
    }

    /**
     * true when the active network goes through a VPN.
     */
    public static boolean isVPNConnected() {
        ConnectivityManager cm = (ConnectivityManager) MyApp.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null)
            return false;
        Network network = cm.getActiveNetwork();
        // No active network, or no capabilities for it, counts as no VPN.
        NetworkCapabilities capabilities = network == null ? null : cm.getNetworkCapabilities(network);
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }

    /**
     * Loads url (an address or a local path) into v at the view's size. cb, when given, gets true
     * and the Drawable, or false and null when the load fails; Glide still sets the picture itself.
     */
    public static void loadPic(String url, ImageView v, ICallbackResult cb) {
        // Glide.with(v) ties the load to the view's lifecycle, so it stops when the view's owner
        // is destroyed.
        load(Glide.with(v).load(url), v, cb);
    }

    /**
     * As loadPic, but at the picture's own size, for full-screen and zoomable views.
     */
    public static void loadPicWithoutOverride(String url, ImageView v, ICallbackResult cb) {
        // SIZE_ORIGINAL skips the downscaling to the view size.
        load(Glide.with(v).load(url).override(Target.SIZE_ORIGINAL), v, cb);
    }

    private static void load(RequestBuilder<Drawable> request, ImageView v, ICallbackResult cb) {
        request.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, @NonNull Target<Drawable> target, boolean isFirstResource) {
                if (cb != null)
                    cb.onResult(false, null);
                // false lets Glide go on and show its error handling on the target. true would
                // leave that to cb.
                return false;
            }

            @Override
            public boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model, Target<Drawable> target, @NonNull DataSource dataSource, boolean isFirstResource) {
                if (cb != null)
                    cb.onResult(true, resource);
                // false lets Glide set the picture on v; cb only observes it.
                return false;
            }
        }).into(v);
    }

    /**
     * Plays the Lottie file named asset from the assets folder, once or in a loop.
     */
    public static void lottieAnimation(LottieAnimationView v, String asset, boolean loop) {
        v.setAnimation(asset);
        // The repeat count is counted after the first play, so 0 plays once.
        v.setRepeatCount(loop ? LottieDrawable.INFINITE : 0);
        v.playAnimation();
    }

    public static void setBackgroundDrawable(Context c, View v, int res) {
        v.setBackground(ContextCompat.getDrawable(c, res));
    }

    public static void setGradientBackground(View v, int res) {
        v.setBackgroundResource(res);
    }

    /**
     * Shows res at the bottom of the activity until it is dismissed; the caller adds its action.
     */
    public static Snackbar showSnackBar(Activity a, int res) {
        // android.R.id.content lets the bar find the activity's content root.
        Snackbar snackbar = Snackbar.make(a.findViewById(android.R.id.content), res, Snackbar.LENGTH_INDEFINITE);
        snackbar.show();
        return snackbar;
    }

    /**
     * seconds as "HH:mm:ss", e.g. 3725 gives "01:02:05".
     */
    public static String timeFormat(int seconds) {
        // Hours do not wrap at 24: 90000 gives "25:00:00".
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, (seconds % 3600) / 60, seconds % 60);
    }
}
