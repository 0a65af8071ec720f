/*
 * Builds Android views in code and sets their layout: LinearLayout containers with a given size or
 * margins, LinearLayout.LayoutParams setters, backgrounds with or without a crossfade, separator
 * lines, a styled HTML WebView and buttons. Every method is static and keeps no state, so the
 * caller owns each view it gets back. A group of methods manages WebView lifetime together.
 * initWebViewSafely first empties a FrameLayout through destroyWebViewsInside and then checks
 * isWebViewAvailable and the host Activity. It then either adds a fresh WebView or hides the
 * container and returns null. destroyWebView tears down one WebView that the caller still holds.
 */
package com.prilero.app.lib.helpers;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.prilero.app.R;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.utilities.PrileroThemeUtils;

public class ViewCreatorHelpers {
    /**
     * ساخت لایه خطی افقی
     */
    public static LinearLayout linearLayout(Context context){
        // Fills the parent's width and takes its height from its content; orientation stays at the
        // LinearLayout default, horizontal.
        LinearLayout linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(linearParams);
        return linearLayout;
    }

    /**
     * ساخت لایه خطی افقی
     */
    public static LinearLayout linearLayoutMargin(Context context, int left, int top, int right, int bottom){
        LinearLayout linearLayout = new LinearLayout(context);
        // setMargins takes raw pixels, not dp, so callers convert density-independent sizes before
        // passing them in.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        param.setMargins(left,top,right,bottom);
        linearLayout.setLayoutParams(param);
        return linearLayout;
    }
    /**
     * ساخت لایه خطی افقی
     */
    public static LinearLayout linearLayout(Context context, int width, int height){
        LinearLayout linearLayout = new LinearLayout(context);
        // width and height may be pixel sizes or the MATCH_PARENT and WRAP_CONTENT constants.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(width,height);
        linearLayout.setLayoutParams(linearParams);
        return linearLayout;
    }

    /**
     * قرار دادن پس زمینه روی لایه یک نما
     */
    public static void drawableBackground(View viewGroup, int drawableResource){
        Drawable drawable = null;
        // AppCompatResources resolves the id, vector drawables included on older API levels, and
        // the result replaces any existing background.
        drawable = AppCompatResources.getDrawable(viewGroup.getContext(),drawableResource);
        viewGroup.setBackground(drawable);
    }

    /**
     * ثست کننده ویژگی های یک نما
     */
    public static void layoutParams(View view, int width, int height, float weight){
        // These are LinearLayout.LayoutParams, so the weight only takes effect when the view's
        // parent is a LinearLayout; with weight 0 the view keeps its own width and height.
        view.setLayoutParams(new LinearLayout.LayoutParams(width,height,weight));
    }

    /**
     * ثست کننده ویژگی های یک نما
     */
    public static void layoutParams(View view, int width, int height, float weight, int left, int top, int right, int bottom){
        // Margins are in pixels and are applied around the weighted size.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width,height,weight);
        params.setMargins(left,top,right,bottom);
        view.setLayoutParams(params);
    }

    /**
     * ساخت وب ویو
     */
    public static WebView webview(Context context, String html){
        WebView webView = new WebView(context);

        // Scripts inside the loaded HTML run, because JavaScript is turned on here.
        webView.getSettings().setJavaScriptEnabled(true);

        // Each navigation attempt is handed to PublicService.openUrlInBrowser, and returning true
        // stops the WebView from loading it, so the view keeps showing the injected HTML.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // کلیک روی لینک‌ها به مرورگر داخلی سیستم ارجاع داده شود
                if (request != null && request.getUrl() != null) {
                    String url = request.getUrl().toString();
                    PublicService.openUrlInBrowser(view.getContext(), url);
                    return true; // یعنی ما خودمون لینک رو مدیریت کردیم
                }
                // With a null request or URL nothing is opened, but true still blocks the load.
                return true; // برای جلوگیری از بارگذاری داخلی در حالت‌های دیگه
            }

            // This String overload is the older callback form; it behaves the same as the
            // request-based one above.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // برای اندروید نسخه‌های پایین‌تر
                PublicService.openUrlInBrowser(view.getContext(), url);
                return true;
            }
        });

        // The CSS is put in front of the caller's HTML. It loads a font from the app's font
        // resources, takes its text color from R.color.webview_text_color, adds 8px padding and
        // scales images and videos to the page width. The color resource is read as a string,
        // parsed to an int and turned back into hex by PrileroThemeUtils.intToHexColor;
        // Color.parseColor throws IllegalArgumentException if that string is not in a form it
        // accepts.
        String cssStyle = "<style>" +
                "@font-face {" +
                "font-family: 'iran_sans';" +
                "src: url('file:///android_res/font/" + "iran_sans" + ".ttf');" +
                "}" +
                "html, body {" +
                "font-family: 'iran_sans';" +
                "color: " + PrileroThemeUtils.intToHexColor(Color.parseColor(context.getString(R.color.webview_text_color))) + " !important;" +
                " margin: 0;" +
                "padding: 8px;" +
                "box-sizing: border-box;" +
                "}" +
                "* { box-sizing: border-box; }" +
                "b { color: green; }" +
                "img, video {" +
                "display: block !important;" +
                "max-width: 100% !important;" +
                "height: auto !important;" +
                "}" +
                "</style>";
        // Fully transparent, so the parent's background shows through the page.
        webView.setBackgroundColor(Color.TRANSPARENT);
// بارگذاری محتوای HTML
        webView.loadDataWithBaseURL(null, cssStyle + html, "text/html", "UTF-8", null);
        return webView;
    }

    /**
     * ساخت یک خط برای جدا کردن المان ها
     * @param context
     * @param isVertical آیا خط عمودی باشد
     * @param width عرض خط بر حسب پیکسل
     * @return یک نمای جدید خط
     */
    public static View separatorLine(Context context, boolean isVertical, int width) {
        // A plain LinearLayout serves as the line, and its color comes only from its background.
        View line = new LinearLayout(context);

        // The margin is R.dimen.general_size_5dp converted to pixels, and it is applied only above
        // and below the line.
        int margin = context.getResources().getDimensionPixelOffset(R.dimen.general_size_5dp);

// تعیین ابعاد بر اساس جهت
        int linewidth = isVertical ? width : ViewGroup.LayoutParams.MATCH_PARENT;
        // width is the line's thickness: isVertical true with width 2 gives a view 2px wide and
        // MATCH_PARENT tall, while false gives MATCH_PARENT wide and 2px tall.
        int lineheight = isVertical ? ViewGroup.LayoutParams.MATCH_PARENT : width;

// اعمال LayoutParams همراه با حاشیه
        layoutParams(line, linewidth, lineheight, 0f, 0, margin, 0, margin);
        // The color resource is read as a string and parsed, as in webview.
        line.setBackgroundColor(Color.parseColor(context.getString(R.color.frame_gray)));
        return line;
    }

    /**
     Get Custom View ID in order to set id for dynamically created views
     **/
    public static int createCustomViewId(String viewType, int order) {
        // The same viewType and order always give the same id; for example, "header" with 3 hashes
        // the string "header_3". Different pairs can share a hash code. Math.abs makes every hash
        // non-negative except Integer.MIN_VALUE, whose absolute value stays negative.
        String uniqueString = viewType + "_" + order;
        return Math.abs(uniqueString.hashCode());
    }

    /**
     Set drawable with animation to any view
     **/
    public static void setDrawableWithAnimation(View view, Context context, int drawableId) {
        Drawable oldDrawable = view.getBackground();
        Drawable newDrawable = AppCompatResources.getDrawable(context,drawableId);
        Drawable[] layers = new Drawable[2];
        // A null background becomes a transparent layer, so the transition always has two layers
        // and fades in from nothing.
        if(oldDrawable == null){
            oldDrawable = new ColorDrawable(Color.TRANSPARENT);
        }
        layers[0] = oldDrawable;
        layers[1] = newDrawable;

        // TransitionDrawable first shows layer 0, and startTransition(500) fades layer 1 in over
        // it during 500 ms. Because cross-fade is not enabled, layer 0 is still drawn underneath.
        // If this is called again mid-fade, the current TransitionDrawable becomes the new first
        // layer.
        TransitionDrawable transition = new TransitionDrawable(layers);
        view.setBackground(transition);
        transition.startTransition(500);
    }

    public static ConstraintSet constraintSet(ConstraintLayout container,int viewId){
        // clone must come before clear: it copies every current constraint in the container, so
        // applying the set later changes only viewId's edges.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(container);
        // All four anchors of viewId are dropped. The caller adds new connections and calls
        // applyTo(container), because a ConstraintSet changes nothing until it is applied.
        constraintSet.clear(viewId, ConstraintSet.TOP);
        constraintSet.clear(viewId, ConstraintSet.BOTTOM);
        constraintSet.clear(viewId, ConstraintSet.START);
        constraintSet.clear(viewId, ConstraintSet.END);
        return constraintSet;
    }

    public static int getViewId(View view) {
        // A view that already has an id keeps it; only a view with NO_ID is given one from
        // View.generateViewId, which avoids the ids that aapt generates.
        int viewId = view.getId();
        int id = View.generateViewId();
        if (viewId == View.NO_ID) {
            view.setId(id);
            return id;
        }
        return viewId;
    }

    public static void setBoldTextView(TextView textView){
        // The current typeface family is kept and only bold is added; a null current typeface
        // falls back to the default family in bold.
        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
    }

    /**
     * ثست کننده ویژگی های یک نما تکست ویو حرفه ای
     */
    public static TextViewLm textViewLm(Context context) {
        // Only constructs the view; its size and style are left to the caller.
        return new TextViewLm(context);
    }
    /**
     * ساخت وب ویوی امن در داخل FrameLayout.
     */
    public static WebView initWebViewSafely(FrameLayout container) {
        // A WRAP_CONTENT height lets the WebView grow with its page.
        return initWebViewSafely(container, FrameLayout.LayoutParams.WRAP_CONTENT);
    }

    /**
     * ساخت وب ویوی امن در داخل FrameLayout با ارتفاع مشخص.
     */
    public static WebView initWebViewSafely(FrameLayout container, int height) {
        // A null return means no WebView was made, and callers must check for it before use.
        if (container == null) return null;

        try {
            // This runs first and removes every child, not only WebViews, so whatever the outcome
            // the container holds at most the new WebView.
            destroyWebViewsInside(container);

            if (!isWebViewAvailable()) {
                container.setVisibility(View.GONE);
                return null;
            }

            Context context = container.getContext();
            if (context == null) {
                container.setVisibility(View.GONE);
                return null;
            }
            // Only a context that is itself an Activity is checked for finishing or destroyed;
            // other contexts, such as a wrapper around an Activity, pass straight through.
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                if (activity.isFinishing() || activity.isDestroyed()) {
                    container.setVisibility(View.GONE);
                    return null;
                }
            }

            // Visibility is restored here because an earlier call may have left the container
            // GONE.
            container.setVisibility(View.VISIBLE);

            // Creating a WebView can throw when its provider fails to load, and the catch below
            // handles that case.
            WebView webView = new WebView(context);
            // The width always fills the container, and the height is the caller's value.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    height
            );
            container.addView(webView, params);
            return webView;

        } catch (Throwable t) {
            destroyWebViewsInside(container);
            container.setVisibility(View.GONE);
            return null;
        }
    }

    public static void destroyWebViewsInside(ViewGroup root) {
        if (root == null) return;

        // For each direct child that is a WebView, loading stops, about:blank is loaded, history
        // is cleared and the memory cache is cleared (false keeps disk files). Its own children
        // are removed and destroy comes last, since the WebView cannot be used after it. A failure
        // is swallowed so the loop still reaches the other children.
        for (int i = root.getChildCount() - 1; i >= 0; i--) {
            View child = root.getChildAt(i);
            if (child instanceof WebView) {
                WebView webView = (WebView) child;
                try {
                    webView.stopLoading();
                    webView.loadUrl("about:blank");
                    webView.clearHistory();
                    webView.clearCache(false);
                    webView.removeAllViews();
                    webView.destroy();
                } catch (Throwable ignored) {}
            }
        }
        // Every child is detached here, WebView or not; WebViews nested deeper are detached with
        // their parent but not destroyed.
        root.removeAllViews();
    }

    private static boolean isWebViewAvailable() {
        try {
            // لایه فوق‌العاده محافظه‌کارانه: اگر دستگاه جدید بود و Provider آماده نبود
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From Android O on, the WebView counts as available only if
                // getCurrentWebViewPackage returns a package; earlier versions have no such query
                // and count as available, and any throwable counts as unavailable.
                return WebView.getCurrentWebViewPackage() != null;
            }
        } catch (Throwable ignored) {
            return false;
        }
        return true;
    }

    public static void destroyWebView(WebView webView) {
        // The teardown matches destroyWebViewsInside but skips the cache clearing and leaves the
        // view in its parent; the WebView must not be used afterward.
        if (webView == null) return;
        try {
            webView.stopLoading();
            webView.loadUrl("about:blank");
            webView.clearHistory();
            webView.removeAllViews();
            webView.destroy();
        } catch (Throwable ignored) {}
    }


    public static ButtonLm makeInterViewButton(Context context, int textID){
        // Text comes from a string resource id and the font is set through ButtonLm.setFont. The
        // button has white text on the back_button_lm background, and
        // PublicService.setRippleEffect runs after the background is set.
        ButtonLm buttonLm = new ButtonLm(context);
        // MATCH_PARENT for both sides; with weight 1 the buttons share the row equally.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        params.weight = 1;
        buttonLm.setLayoutParams(params);
        buttonLm.setText(textID);
        buttonLm.setFont(context);
        buttonLm.setTextColor(Color.WHITE);
        buttonLm.setBackgroundResource(R.drawable.back_button_lm);
        PublicService.setRippleEffect(buttonLm);

        return buttonLm;
    }
}
