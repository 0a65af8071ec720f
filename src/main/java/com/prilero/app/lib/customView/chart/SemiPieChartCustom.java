package com.prilero.app.lib.customView.chart;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Half donut standing on its flat side: the slices share the upper half circle from left to right,
 * and the sum sits in the half hole.
 */
public class SemiPieChartCustom extends PieChartCustom {

    public SemiPieChartCustom(Context context) {
        super(context);
    }

    public SemiPieChartCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float defaultSpanAngle() {
        return 180f;
    }

    @Override
    protected float defaultStartAngle() {
        return 180f;
    }

    /**
     * The center sits on the bottom edge, so the half circle may be as wide as the area and as tall
     * as its height.
     */
    @Override
    protected void computeGeometry(float left, float top, float right, float bottom) {
        centerX = (left + right) / 2f;
        centerY = bottom;
        radius = Math.max(0, Math.min((right - left) / 2f, bottom - top));
    }

    @Override
    protected float innerTextCenterY(float innerRadius) {
        return centerY - innerRadius / 2f;
    }
}
