/*
 * Holds a chart's item list, reads the shared eg* style attributes and runs a grow-in animation
 * that subclasses read while drawing. setItemList copies the items, lets the subclass reset its
 * own state through onItemsChanged, and then animates revealFraction from 0 to 1 over
 * egAnimationTime milliseconds, redrawing on each frame. Subclasses draw with items, getSum,
 * hasData, formatPercent and revealFraction, and negative values count as zero everywhere the sum
 * is used. Without attributes the animation time is 0, so a new item list appears fully drawn at
 * once.
 */
package com.prilero.app.lib.customView.chart;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.prilero.app.R;
import com.prilero.app.lib.dto.common.chart.VmPieModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * What every chart shares: its items, the grow-in animation, the empty-data text and the legend
 * strip along the bottom (egLegendHeight 0 means no legend).
 */
public abstract class BaseChart extends View {

    /**
     * Only ever replaced, never changed in place, by setItemList and clearChart; both assign a
     * fresh list, so it is never null.
     */
    protected List<VmPieModel> items = new ArrayList<>();
    /**
     * Milliseconds of the grow-in; 0 or less makes startAnimation jump straight to the full chart.
     */
    protected int animationTime;
    /**
     * Stays null when egEmptyDataText is not set.
     */
    protected String emptyDataText;
    protected int legendColor;
    protected float legendHeight;
    protected float legendTextSize;
    protected boolean showDecimal;
    /**
     * Share of the chart drawn so far, 1 once the animation has run.
     */
    protected float revealFraction = 1f;
    /**
     * Kept so that a new item list, or detaching, can cancel a run still in progress.
     */
    private ValueAnimator animator;

    protected final Paint legendPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BaseChart(Context context) {
        super(context);
        initBase(context, null);
    }

    public BaseChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBase(context, attrs);
    }

    private void initBase(Context context, AttributeSet attrs) {
        // 12sp in pixels for this screen; it is the legend text size unless egLegendTextSize
        // overrides it.
        float sp12 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
        legendColor = Color.DKGRAY;
        legendTextSize = sp12;
        if (attrs != null) {
            TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.BaseChart);
            animationTime = t.getInt(R.styleable.BaseChart_egAnimationTime, 0);
            emptyDataText = t.getString(R.styleable.BaseChart_egEmptyDataText);
            legendColor = t.getColor(R.styleable.BaseChart_egLegendColor, legendColor);
            legendHeight = t.getDimension(R.styleable.BaseChart_egLegendHeight, 0);
            legendTextSize = t.getDimension(R.styleable.BaseChart_egLegendTextSize, legendTextSize);
            showDecimal = t.getBoolean(R.styleable.BaseChart_egShowDecimal, false);
            // The TypedArray must be recycled, and nothing is read from it after this point.
            t.recycle();
        }
        Typeface font = ResourcesCompat.getFont(context, R.font.iran_sans);
        legendPaint.setTypeface(font);
        legendPaint.setTextSize(legendTextSize);
        legendPaint.setColor(legendColor);
        legendPaint.setTextAlign(Paint.Align.CENTER);
        emptyPaint.setTypeface(font);
        emptyPaint.setTextSize(legendTextSize);
        emptyPaint.setColor(legendColor);
        emptyPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * The list is copied, so the caller may keep changing its own list and pass it again.
     */
    public void setItemList(List<VmPieModel> items) {
        // A null list becomes an empty one.
        this.items = items == null ? new ArrayList<>() : new ArrayList<>(items);
        // Subclass state is reset before the animation starts, so the first frame of the new data
        // never uses a stale focus or rotation.
        onItemsChanged();
        startAnimation();
    }

    public void clearChart() {
        items = new ArrayList<>();
        onItemsChanged();
        // The cleared chart is only redrawn, with no animation.
        invalidate();
    }

    protected void onItemsChanged() {
    }

    public long getSum() {
        long sum = 0;
        // Negative values add nothing: values 5, -3 and 2 give a sum of 7.
        for (VmPieModel item : items)
            sum += Math.max(0, item.getValue());
        return sum;
    }

    protected boolean hasData() {
        // An empty list, or one with only zero or negative values, counts as no data.
        return getSum() > 0;
    }

    /**
     * A share in percent, with one decimal when egShowDecimal is set: 1 of 3 gives "33.3%" or "33%".
     */
    protected String formatPercent(long value, long sum) {
        // A zero sum gives 0% instead of dividing by zero. Value 1 of sum 8 is 12.5, shown as
        // "12.5%", or rounded by Math.round to "13%".
        double percent = sum == 0 ? 0 : value * 100d / sum;
        // Locale.US keeps the decimal separator a dot whatever the device locale is.
        return showDecimal ? String.format(Locale.US, "%.1f%%", percent) : Math.round(percent) + "%";
    }

    private void startAnimation() {
        // A new list restarts the animation from 0 rather than continuing the old run.
        if (animator != null)
            animator.cancel();
        if (animationTime <= 0) {
            revealFraction = 1f;
            invalidate();
            return;
        }
        // The default interpolator is used, and each update stores the fraction and requests a
        // redraw.
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(animationTime);
        animator.addUpdateListener(a -> {
            revealFraction = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null)
            animator.cancel();
        // Restores the full chart, so a view that is attached again is not left half drawn by the
        // cancelled run.
        revealFraction = 1f;
        super.onDetachedFromWindow();
    }
}
