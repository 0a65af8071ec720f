/*
 * Base activity that sets shared fields, locks portrait orientation, applies the theme, and
 * creates the HTTP and storage services on create, releasing them on destroy. Each setContentView
 * override runs applySystemBars, which makes the window edge-to-edge. An insets listener then pads
 * the root's sides and top, pads the first child's bottom by the navigation-bar height, and
 * stretches full-height scrolling children under that bar with a negative bottom margin. Runnables
 * posted through postUi and postUiDelayed are recorded so onDestroy can remove the pending ones.
 * startNewActivity uses a HotValues flag as a one-shot guard, and onResume clears that flag again.
 */
package com.prilero.app.activities.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.prilero.app.R;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.helpers.MemoryPolicy;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.interfaces.IActivityObjectProvider;
import com.prilero.app.lib.interfaces.IStore;
import com.prilero.app.lib.services.HttpHandlerService;
import com.prilero.app.lib.services.NetworkMonitorService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.StorageService;
import com.prilero.app.lib.services.ToolbarService;
import com.prilero.app.lib.utilities.PrileroThemeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("deprecation")
public class BaseActivity extends AppCompatActivity implements IActivityObjectProvider {

    public Activity activity;
    public Context context;
    public HttpHandlerService http;
    /**
     * Last dot-separated segment of the local class name, used only in the memory log lines.
     */
    private String className = "";
    public IStore storageSrv;
    protected final Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds every runnable passed to postUi or postUiDelayed; entries are removed only by
     * removePostedRunnable or releaseHandler, not when a runnable runs.
     */
    private final List<Runnable> trackedRunnables = new ArrayList<>();
    public ToolbarService toolbarService;

    @Override
    protected void onResume() {
        PublicService.changeNavBarColor(this);
        super.onResume();
        HotValues.FMP = PublicHelpers.formatDecimal(MemoryPolicy.getFreePercent());
        // Clears the guard that startNewActivity sets, so navigation is possible again once any
        // activity resumes.
        HotValues.isOpenNoInternetActivity = false;
        if (activity != null)
            PublicService.addTrackActivity(activity.getLocalClassName());

    }

    @Override
    protected void onDestroy() {
        // Runs first so pending posted callbacks cannot run while the activity is being torn down.
        releaseHandler();
        Log.d("MEM-app", "act destroyed: " + className + " FMP: " + PublicHelpers.formatDecimal(MemoryPolicy.getFreePercent()) + " %");
        HotValues.FMP = PublicHelpers.formatDecimal(MemoryPolicy.getFreePercent());
        super.onDestroy();
        if (toolbarService != null) {
            toolbarService.release();
            toolbarService = null;
        }
        if (http != null) {
            String className = activity.getClass().getSimpleName();
            // The service is released under the activity's simple class name before the reference
            // is dropped.
            http.release(className);
            http = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        context = this;
        // For example, "activities.base.SplashActivity" splits on literal dots to
        // "SplashActivity"; a name without dots is kept whole.
        String[] arr = this.getLocalClassName().split("\\.");
        className = arr[arr.length - 1];
        Log.d("MEM-app", "act started: " + className + " FMP: " + PublicHelpers.formatDecimal(MemoryPolicy.getFreePercent()) + " %");
        PublicService.disableRTL(this);
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        PrileroThemeUtils.applyTheme(context);
        // Memory logging, display-size lookup and network monitoring start only when the activity
        // is SplashActivity.
        if (activity instanceof com.prilero.app.activities.base.SplashActivity) {
            MemoryPolicy.memoryLogs(context);
            PublicHelpers.getDisplaySize(context);
            NetworkMonitorService.getInstance(this).startMonitoring();
        }
        // getHttp creates the service in the same way if a caller needs it before this point.
        if (http == null)
            http = new HttpHandlerService(this.activity);
        if (storageSrv == null)
            storageSrv = StorageService.getInstance().getStore();
    }
    /**
     * Called after every setContentView, so android.R.id.content already holds the new layout when
     * the listener is attached.
     */
    protected void applySystemBars() {
        Window window = getWindow();
        PublicService.setNavigationBarGradient(this);
        // Turns off automatic fitting, so the window draws under the system bars and
        // applyGlassBottomInsets must handle all the insets itself.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        applyGlassBottomInsets();
        WindowCompat.getInsetsController(window, window.getDecorView())
                .setAppearanceLightNavigationBars(true);

        // setNavigationBarContrastEnforced exists only from API 29, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.setNavigationBarContrastEnforced(false);
        }

    }
    private void applyGlassBottomInsets() {
        View content = findViewById(android.R.id.content);
        if (content == null) return;

        // Runs on every insets dispatch, for example on rotation or when the bars change, so each
        // step below must give the same result when repeated.
        ViewCompat.setOnApplyWindowInsetsListener(content, (root, insets) -> {
            Insets bars = insets.getInsets(
                    WindowInsetsCompat.Type.systemBars()
                            | WindowInsetsCompat.Type.displayCutout());

            // Bottom padding is set to 0 so content reaches the screen bottom; the bottom inset is
            // applied to the first child instead.
            root.setPadding(bars.left, bars.top, bars.right, 0);
            PublicService.applyThemeStatusBar(activity, bars.top);

            // Only the first child of the content root is adjusted; with no children, only the
            // root padding is applied.
            ViewGroup container =
                    (root instanceof ViewGroup vg && vg.getChildCount() > 0)
                            ? (ViewGroup) vg.getChildAt(0) : null;

            if (container != null) {
                // On the first dispatch the child's original bottom padding is stored in a tag.
                // With an original 16 px and an inset of 48, the target is 64, and a later
                // dispatch still reads 16, so the padding never piles up.
                int basePad = savedInt(container, R.id.nav_bar_original_padding,
                        container.getPaddingBottom());
                int targetPad = basePad + bars.bottom;
                if (container.getPaddingBottom() != targetPad) {
                    container.setPadding(container.getPaddingLeft(), container.getPaddingTop(),
                            container.getPaddingRight(), targetPad);
                }
                // Lets children draw into the padded bottom band behind the navigation bar.
                container.setClipToPadding(false);

                // Height is 0 before the first layout pass, so the margin step is retried on later
                // frames.
                if (container.getHeight() > 0) {
                    applyBottomBleed(container, bars.bottom);
                } else {
                    retryBottomBleed(container, bars.bottom, 5);
                }
            }
            // Consumed insets are not passed on, so child views do not pad for the bars a second
            // time.
            return WindowInsetsCompat.CONSUMED;
        });
        // Requests a dispatch so the listener runs without waiting for the next change in insets.
        ViewCompat.requestApplyInsets(content);
    }

    /**
     * Posts itself up to triesLeft times, one message-loop pass each; if the container still has
     * no height, the bleed is never applied.
     */
    private void retryBottomBleed(ViewGroup container, int bottomInset, int triesLeft) {
        if (triesLeft <= 0) return;
        container.post(() -> {
            if (container.getHeight() > 0) {
                applyBottomBleed(container, bottomInset);
            } else {
                retryBottomBleed(container, bottomInset, triesLeft - 1);
            }
        });
    }

    private void applyBottomBleed(ViewGroup container, int bottomInset) {
        if (container == null || container.getHeight() == 0) return;

        // Top of the padded bottom band. With a height of 2000 and bottom padding of 64, panelTop
        // is 1936.
        int panelTop = container.getHeight() - container.getPaddingBottom();
        if (panelTop <= 0) return;

        // Only direct children that are full-height scrollers with margin layout params are
        // adjusted.
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            if (!isFlexibleScroller(child)) continue;

            ViewGroup.LayoutParams rawLp = child.getLayoutParams();
            if (!(rawLp instanceof ViewGroup.MarginLayoutParams lp)) continue;

            // The original bottom margin is stored once in a tag, so repeated calls compute from
            // that value and not from an already shifted margin.
            int base = savedInt(child, R.id.nav_bar_original_margin, lp.bottomMargin);
            int targetMargin = base;
            // A child whose bottom is within one pixel of panelTop gets a base of 0 and an inset
            // of 48, giving a margin of -48, so it runs under the bar. An inset of 0 restores the
            // base margin.
            if (bottomInset > 0 && child.getBottom() >= panelTop - 1) {
                targetMargin = base - bottomInset;
            }
            // setLayoutParams is called only when the margin changes, which avoids a needless
            // relayout on repeated dispatches.
            if (lp.bottomMargin != targetMargin) {
                lp.bottomMargin = targetMargin;
                child.setLayoutParams(lp);
            }
        }
    }

    private static boolean isFlexibleScroller(View v) {
        boolean isScroller = v instanceof ViewPager2
                || v instanceof RecyclerView
                || v instanceof NestedScrollView
                || v instanceof ScrollView
                || v instanceof HorizontalScrollView
                || v instanceof WebView
                || v instanceof SwipeRefreshLayout;
        if (!isScroller) return false;
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        // A height of 0 (for example, sized by weight or constraints) or MATCH_PARENT counts as
        // full height; wrap_content and fixed heights are skipped.
        return lp != null && (lp.height == 0 || lp.height == ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Returns the Integer stored under the key; on the first call it stores the fallback and
     * returns it, so that first value stays fixed.
     */
    private static int savedInt(View v, int key, int fallback) {
        Object tag = v.getTag(key);
        if (tag instanceof Integer) return (Integer) tag;
        v.setTag(key, fallback);
        return fallback;
    }

    public void startNewActivity(Class<?> newActivity, Boolean clearAllActivitys,
                                 HashMap<String, String> arguments) {

        // One-shot guard: after one launch, further calls return without action until onResume
        // clears the flag, so a double tap opens one activity.
        if (HotValues.isOpenNoInternetActivity) return;

        HotValues.isOpenNoInternetActivity = true;
        Intent intent = new Intent(this, newActivity);
        // NEW_TASK together with CLEAR_TASK finishes every activity in the task before the new one
        // starts.
        if (clearAllActivitys) {
            int flags = Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK;
            intent.addFlags(flags);
        }
        Bundle bundle = new Bundle();
        // Each map entry becomes a string extra; with null arguments no extras are attached.
        if (arguments != null) {
            for (Map.Entry<String, String> entry : arguments.entrySet()) {
                bundle.putString(entry.getKey(), entry.getValue());
            }
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        applySystemBars();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        applySystemBars();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        applySystemBars();
    }

    @Override
    public void onDetachedFromWindow() {
        // Refreshes the stored free-memory percentage as the window detaches.
        HotValues.FMP = PublicHelpers.formatDecimal(MemoryPolicy.getFreePercent());
        super.onDetachedFromWindow();
    }


    public void postUi(Runnable r) {
        trackedRunnables.add(r);
        uiHandler.post(r);
    }

    public void postUiDelayed(Runnable r, long delayMillis) {
        trackedRunnables.add(r);
        uiHandler.postDelayed(r, delayMillis);
    }

    /**
     * removeCallbacks drops every pending post of r, while remove drops only its first list entry.
     */
    public void removePostedRunnable(Runnable r) {
        uiHandler.removeCallbacks(r);
        trackedRunnables.remove(r);
    }

    /**
     * Removes every recorded runnable that has not yet run and empties the list; it is called from
     * onDestroy.
     */
    protected void releaseHandler() {
        for (Runnable r : trackedRunnables) {
            uiHandler.removeCallbacks(r);
        }
        trackedRunnables.clear();
    }

    @Override
    public HttpHandlerService getHttp() {
        if (http == null)
            http = new HttpHandlerService(this.activity);
        return http;
    }

    @Override
    public IStore getStorage() {
        // Fetches the store from StorageService on every call, not from the storageSrv field.
        return StorageService.getInstance().getStore();
    }
}
