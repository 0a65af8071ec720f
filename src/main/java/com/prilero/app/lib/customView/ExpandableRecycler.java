package com.prilero.app.lib.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that, with scrolling turned off, measures to a height cap so a parent can scroll
 * it, and switches inner scrolling back on when content reaches the cap.
 */
public class ExpandableRecycler extends RecyclerView {

    private boolean isScrollEnabled = true;
    private boolean isNestedScrollingEnabled = true;
    private int maxExpandHeightPx = 0;  // 0 → ارتفاع صفحه؛ یا با setter مشخص کنید
    private boolean forceInternalScroll = false;

    public ExpandableRecycler(Context context) {
        super(context);
        init();
    }

    public ExpandableRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ExpandableRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // کوچک‌ترین بهینه‌سازی‌های پایه
        setHasFixedSize(false);
        setItemAnimator(null); // بسته به نیاز
        setLayerType(View.LAYER_TYPE_NONE, null);
        // Default cap is twice the screen height, so the screen-height fallback in onMeasure is
        // used only if the field is later set to zero or less.
        maxExpandHeightPx = getResources().getDisplayMetrics().heightPixels * 2;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (!isScrollEnabled) {
            final int threshold = (maxExpandHeightPx > 0)
                    ? maxExpandHeightPx
                    : getResources().getDisplayMetrics().heightPixels;

            // اندازه‌گیری با حالت AT_MOST تا محتوا deterministic شود
            int atMostSpec = MeasureSpec.makeMeasureSpec(threshold, MeasureSpec.AT_MOST);
            super.onMeasure(widthSpec, atMostSpec);

            // اگر arrive به سقف شد → محتوا «بلندتر از سقف» است؛ پس داخلی اسکرول لازم
            final int measuredH = getMeasuredHeight();
            // Reaching the cap means content was cut off, e.g. 5000 px of items with a 4000 px
            // cap, so the list must scroll itself.
            forceInternalScroll = measuredH >= threshold;

            // نست‌اسکرولینگ باید با محتوای بلند فعال باشد تا والد هر دو جهت را نبلعد
            super.setNestedScrollingEnabled(forceInternalScroll);
            return;
        }

        // حالت عادی (scrollEnabled=true)
        forceInternalScroll = false;
        super.onMeasure(widthSpec, heightSpec);
        super.setNestedScrollingEnabled(isNestedScrollingEnabled);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        if (forceInternalScroll) return super.canScrollVertically(direction);
        return isScrollEnabled && super.canScrollVertically(direction);
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        super.setNestedScrollingEnabled(enabled);
        this.isNestedScrollingEnabled = enabled;
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        // Reports nested scrolling on while content overflows, even if the caller turned it off.
        return forceInternalScroll || isNestedScrollingEnabled;
    }

    // کنترل کردن اسکرول داخلی (وقتی محتوا زیاد باشد)
    public void setScrollingEnabled(boolean enabled) {
        if (isScrollEnabled != enabled) {
            isScrollEnabled = enabled;
            // Layout is requested in a post so that changing this during measure or layout does
            // not start another pass inside the current one.
            post(this::requestLayout); // جلوگیری از لوپ layout
        }
    }

    // در صورت نیاز می‌توانید سقف ارتفاع رندر را تغییر دهید
    public void setMaxExpandHeightPx(int maxPx) {
        // Zero or negative values are ignored, so the cap can never be set back to the
        // screen-height fallback.
        if (maxPx <= 0) return;
        maxExpandHeightPx = maxPx;
        post(this::requestLayout);
    }

    public void setMaxExpandHeightDp(float maxDp) {
        if (maxDp <= 0) return;
        maxExpandHeightPx = (int) (maxDp * getResources().getDisplayMetrics().density);
        post(this::requestLayout);
    }
}
