/*
 * Draws the items as arcs of one thick stroked circle. onDraw places the circle above the legend
 * strip through computeGeometry and takes each slice's signed sweep from sweepAngles. It then
 * paints, in this order, the slices, any percent labels, the inner band and fill, the hole text
 * and the legend. On ACTION_UP, indexAt maps the touch back to a slice using the same start angle,
 * rotation and sweeps, and setFocusedIndex highlights it, may turn the pie and notifies the
 * listener. A new item list clears the focus and rotation through onItemsChanged. Subclasses
 * change the shape by overriding the default angles, computeGeometry and innerTextCenterY.
 */
package com.prilero.app.lib.customView.chart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;

import androidx.core.content.res.ResourcesCompat;

import com.prilero.app.R;
import com.prilero.app.lib.dto.common.chart.VmPieModel;
import com.prilero.app.lib.interfaces.chart.IOnItemFocusChangedListener;
import com.prilero.app.lib.services.PublicService;

/**
 * Pie (or, with egUseInnerPadding, donut) chart: each item gets an arc proportional to its share of
 * the sum over the chart's span (egEndAngle degrees, 360 by default), laid out clockwise or not as
 * egOpenClockwise says. The hole shows the sum (setShowSumValue) or the tapped slice's value, with
 * the unit under it.
 */
public class PieChartCustom extends BaseChart {

    /**
     * Has an effect only together with usePieRotation, in setFocusedIndex.
     */
    protected boolean autoCenter;
    protected boolean drawValueInPie;
    /**
     * Total degrees shared by all slices, read from the egEndAngle attribute.
     */
    protected float spanAngle;
    protected float startAngle;
    /**
     * Multiplier on the HSV brightness of the focused slice, capped at full brightness; 1.15 by
     * default.
     */
    protected float highlightStrength;
    /**
     * Hole radius as a percent of the outer radius: 65 leaves a ring 35% of the radius wide.
     */
    protected float innerPadding;
    /**
     * 0, the default, means no hole fill, and the inner band then falls back to white.
     */
    protected int innerPaddingColor;
    /**
     * Band width as a percent of the outer radius; 0 turns the band off.
     */
    protected float innerPaddingOutline;
    protected String innerValueUnit = "";
    protected boolean openClockwise;
    protected boolean useCustomInnerValue;
    protected boolean useInnerPadding;
    protected boolean usePieRotation;
    protected boolean showSumValue;

    /**
     * Extra rotation added by auto-centering a tapped slice.
     */
    protected float rotation;
    /**
     * -1 means no slice is focused.
     */
    protected int focusedIndex = -1;
    private IOnItemFocusChangedListener focusChangedListener;

    /**
     * Recomputed on every onDraw; indexAt uses the values from the last draw.
     */
    protected float centerX, centerY, radius;
    /**
     * Shared by every arc that onDraw draws, so each drawArc call sets its bounds first.
     */
    private final RectF arcRect = new RectF();
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint innerTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieChartCustom(Context context) {
        super(context);
        init(context, null);
    }

    public PieChartCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    protected float defaultSpanAngle() {
        return 360f;
    }

    /**
     * Where the first slice starts, in canvas degrees (0 is 3 o'clock, 270 is 12 o'clock).
     */
    protected float defaultStartAngle() {
        return 270f;
    }

    private void init(Context context, AttributeSet attrs) {
        // Pixels per 1sp on this screen.
        float sp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1, getResources().getDisplayMetrics());
        spanAngle = defaultSpanAngle();
        startAngle = defaultStartAngle();
        highlightStrength = 1.15f;
        innerPadding = 65f;
        innerPaddingOutline = 5f;
        openClockwise = true;
        useInnerPadding = true;
        int valueTextColor = Color.WHITE;
        float valueTextSize = 12 * sp;
        if (attrs != null) {
            TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.PieChartCustom);
            autoCenter = t.getBoolean(R.styleable.PieChartCustom_egAutoCenter, false);
            drawValueInPie = t.getBoolean(R.styleable.PieChartCustom_egDrawValueInPie, false);
            // A span set here replaces the subclass default; the start angle has no attribute and
            // always comes from defaultStartAngle.
            spanAngle = t.getFloat(R.styleable.PieChartCustom_egEndAngle, spanAngle);
            highlightStrength = t.getFloat(R.styleable.PieChartCustom_egHighlightStrength, highlightStrength);
            innerPadding = t.getFloat(R.styleable.PieChartCustom_egInnerPadding, innerPadding);
            // Default 0 stands for no color set.
            innerPaddingColor = t.getColor(R.styleable.PieChartCustom_egInnerPaddingColor, 0);
            innerPaddingOutline = t.getFloat(R.styleable.PieChartCustom_egInnerPaddingOutline, innerPaddingOutline);
            String unit = t.getString(R.styleable.PieChartCustom_egInnerValueUnit);
            // An absent attribute keeps the empty unit.
            if (unit != null)
                innerValueUnit = unit;
            openClockwise = t.getBoolean(R.styleable.PieChartCustom_egOpenClockwise, true);
            useCustomInnerValue = t.getBoolean(R.styleable.PieChartCustom_egUseCustomInnerValue, false);
            useInnerPadding = t.getBoolean(R.styleable.PieChartCustom_egUseInnerPadding, true);
            usePieRotation = t.getBoolean(R.styleable.PieChartCustom_egUsePieRotation, false);
            valueTextColor = t.getColor(R.styleable.PieChartCustom_egValueTextColor, valueTextColor);
            valueTextSize = t.getDimension(R.styleable.PieChartCustom_egValueTextSize, valueTextSize);
            t.recycle();
        }
        slicePaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStyle(Paint.Style.FILL);
        valuePaint.setColor(valueTextColor);
        valuePaint.setTextSize(valueTextSize);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setTypeface(ResourcesCompat.getFont(context, R.font.iran_sans));
        // legendColor already holds its final value, because the BaseChart constructor ran
        // initBase before this init.
        innerTextPaint.setColor(legendColor);
        // The hole text is 1.2 times the size of the value text.
        innerTextPaint.setTextSize(valueTextSize * 1.2f);
        innerTextPaint.setTextAlign(Paint.Align.CENTER);
        innerTextPaint.setTypeface(valuePaint.getTypeface());
    }

    public void setShowSumValue(boolean show) {
        showSumValue = show;
        invalidate();
    }

    public void setInnerValueUnit(String unit) {
        innerValueUnit = unit == null ? "" : unit;
        invalidate();
    }

    public void setOnItemFocusChangedListener(IOnItemFocusChangedListener listener) {
        focusChangedListener = listener;
    }

    @Override
    protected void onItemsChanged() {
        // An old index or rotation could point at a different slice, or a missing one, in the new
        // list.
        focusedIndex = -1;
        rotation = 0;
    }

    /**
     * The text in the hole: the sum or the focused value, then the unit; empty with no data.
     * With egUseCustomInnerValue only the unit is shown.
     */
    public String getInnerValueString() {
        if (!hasData())
            return "";
        String value = innerValueNumber();
        if (value.isEmpty())
            return innerValueUnit;
        // With number text N and unit U the result is "N U"; with no unit it is only N.
        return innerValueUnit.isEmpty() ? value : value + " " + innerValueUnit;
    }

    private String innerValueNumber() {
        // A custom inner value means no number is shown at all.
        if (useCustomInnerValue)
            return "";
        // The sum takes precedence over a focused slice.
        if (showSumValue)
            return PublicService.numberFormatter(getSum());
        // The bounds check guards against an index that no longer fits the list.
        if (focusedIndex >= 0 && focusedIndex < items.size())
            return PublicService.numberFormatter(items.get(focusedIndex).getValue());
        return "";
    }

    /**
     * Signed sweep of each item in degrees, negative when the chart opens counter-clockwise. Their
     * sizes add up to the span once the grow-in animation is over.
     */
    protected float[] sweepAngles() {
        float[] sweeps = new float[items.size()];
        long sum = getSum();
        // With a zero sum every sweep stays 0, which avoids dividing by zero.
        if (sum == 0)
            return sweeps;
        float direction = openClockwise ? 1f : -1f;
        // Example: span 360, values 1 and 3 (sum 4), revealFraction 0.5, clockwise gives
        // 360*1/4*0.5 = 45 and 360*3/4*0.5 = 135; counter-clockwise gives -45 and -135.
        for (int i = 0; i < sweeps.length; i++)
            sweeps[i] = direction * spanAngle * Math.max(0, items.get(i).getValue()) / sum * revealFraction;
        return sweeps;
    }

    /**
     * Centers a full pie in the area; see SemiPieChartCustom for the half one.
     */
    protected void computeGeometry(float left, float top, float right, float bottom) {
        centerX = (left + right) / 2f;
        centerY = (top + bottom) / 2f;
        // Half the shorter side, and never negative when the padding is larger than the view.
        radius = Math.max(0, Math.min(right - left, bottom - top) / 2f);
    }

    /**
     * Vertical middle of the text in the hole.
     */
    protected float innerTextCenterY(float innerRadius) {
        return centerY;
    }

    protected float innerRadius() {
        // Radius 100 with innerPadding 65 gives a hole of 65; without inner padding it is 0, which
        // makes a solid pie.
        return useInnerPadding ? radius * innerPadding / 100f : 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The legend strip is reserved below the chart area.
        float chartBottom = getHeight() - getPaddingBottom() - legendHeight;
        computeGeometry(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), chartBottom);

        if (!hasData()) {
            if (emptyDataText != null)
                canvas.drawText(emptyDataText, centerX, innerTextCenterY(radius) - (emptyPaint.ascent() + emptyPaint.descent()) / 2, emptyPaint);
            return;
        }

        float inner = innerRadius();
        // The stroke is centered on arcRadius and is as wide as the ring. Radius 100 with inner 65
        // gives ring 35 and arcRadius 82.5, so the paint covers 65 to 100.
        float ring = radius - inner;
        float arcRadius = inner + ring / 2f;
        arcRect.set(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius);
        slicePaint.setStrokeWidth(ring);

        float[] sweeps = sweepAngles();
        long sum = getSum();
        // Slices start from the base angle turned by any auto-center rotation.
        float start = startAngle + rotation;
        for (int i = 0; i < sweeps.length; i++) {
            VmPieModel item = items.get(i);
            slicePaint.setColor(i == focusedIndex ? highlight(item.getColor()) : item.getColor());
            canvas.drawArc(arcRect, start, sweeps[i], false, slicePaint);
            // Labels go only on slices sweeping at least 15 degrees as currently drawn, so during
            // the animation they appear once a slice has grown large enough.
            if (drawValueInPie && Math.abs(sweeps[i]) >= 15f) {
                // The label sits at the slice's middle angle, halfway across the ring.
                double mid = Math.toRadians(start + sweeps[i] / 2f);
                float x = centerX + (float) (arcRadius * Math.cos(mid));
                float y = centerY + (float) (arcRadius * Math.sin(mid)) - (valuePaint.ascent() + valuePaint.descent()) / 2;
                canvas.drawText(formatPercent(Math.max(0, item.getValue()), sum), x, y, valuePaint);
            }
            // The next slice starts where this one ends; negative sweeps move it
            // counter-clockwise.
            start += sweeps[i];
        }

        // Grows with revealFraction, so the band follows the slices as they are revealed.
        float drawnSpan = (openClockwise ? 1f : -1f) * spanAngle * revealFraction;
        if (inner > 0 && innerPaddingOutline > 0) {
            // A see-through band along the inside edge of the slices.
            float width = radius * innerPaddingOutline / 100f;
            float r = inner + width / 2f;
            arcRect.set(centerX - r, centerY - r, centerX + r, centerY + r);
            slicePaint.setStrokeWidth(width);
            slicePaint.setColor(innerPaddingColor != 0 ? innerPaddingColor : Color.WHITE);
            // Set after setColor because setColor also replaces the alpha; 100 of 255 makes the
            // band partly transparent.
            slicePaint.setAlpha(100);
            canvas.drawArc(arcRect, startAngle + rotation, drawnSpan, false, slicePaint);
        }
        if (inner > 0 && innerPaddingColor != 0) {
            fillPaint.setColor(innerPaddingColor);
            arcRect.set(centerX - inner, centerY - inner, centerX + inner, centerY + inner);
            // Uses the full span rather than drawnSpan, and with useCenter the arc is filled as a
            // wedge: a disc for 360 degrees, a half disc for 180.
            canvas.drawArc(arcRect, startAngle + rotation, (openClockwise ? 1f : -1f) * spanAngle, true, fillPaint);
        }

        drawInnerText(canvas, inner);
        // Drawn last, inside the strip that starts at chartBottom.
        drawLegend(canvas, chartBottom);
    }

    private void drawInnerText(Canvas canvas, float inner) {
        String value = innerValueNumber();
        // With both a number and a unit they take two lines, centered as a pair around the middle:
        // the number half a line above it, the unit half a line below.
        float lineHeight = innerTextPaint.getFontSpacing();
        float middle = innerTextCenterY(inner);
        float textMiddle = -(innerTextPaint.ascent() + innerTextPaint.descent()) / 2;
        if (!value.isEmpty() && !innerValueUnit.isEmpty()) {
            canvas.drawText(value, centerX, middle - lineHeight / 2 + textMiddle, innerTextPaint);
            canvas.drawText(innerValueUnit, centerX, middle + lineHeight / 2 + textMiddle, innerTextPaint);
        } else {
            // Only one line when either part is empty.
            String text = value.isEmpty() ? innerValueUnit : value;
            canvas.drawText(text, centerX, middle + textMiddle, innerTextPaint);
        }
    }

    /**
     * One entry per item across the bottom strip: a dot in the item's color and its value.
     */
    private void drawLegend(Canvas canvas, float top) {
        if (legendHeight <= 0 || items.isEmpty())
            return;
        float left = getPaddingLeft();
        // Each item gets an equal slot: a width of 300 with 3 items gives slots of 100, centered
        // at 50, 150 and 250.
        float slot = (getWidth() - getPaddingRight() - left) / items.size();
        float y = top + legendHeight / 2f;
        // The dot's radius is a third of the text size.
        float dot = legendPaint.getTextSize() / 3f;
        for (int i = 0; i < items.size(); i++) {
            String text = PublicService.numberFormatter(items.get(i).getValue());
            float x = left + slot * (i + 0.5f);
            fillPaint.setColor(items.get(i).getColor());
            // The dot is centered two radii to the left of where the centered text begins.
            canvas.drawCircle(x - legendPaint.measureText(text) / 2f - dot * 2, y, dot, fillPaint);
            canvas.drawText(text, x, y - (legendPaint.ascent() + legendPaint.descent()) / 2, legendPaint);
        }
    }

    private int highlight(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // Brightness is scaled and capped at 1: a value of 0.8 becomes 0.92, and 0.9 becomes
        // 1.035, which is capped to 1.
        hsv[2] = Math.min(1f, hsv[2] * highlightStrength);
        // The original alpha is kept.
        return Color.HSVToColor(Color.alpha(color), hsv);
    }

    /**
     * Index of the slice under the point, or -1 outside the ring.
     */
    protected int indexAt(float x, float y) {
        float dx = x - centerX, dy = y - centerY;
        double distance = Math.hypot(dx, dy);
        // Points outside the ring, or inside the hole, hit nothing; with no hole the inner radius
        // is 0.
        if (distance > radius || distance < innerRadius())
            return -1;
        // atan2 on canvas coordinates, where y grows downward, gives degrees from -180 to 180 on
        // the same scale that drawArc uses.
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        // Normalizes the angle to 0 up to 360, measured from the first slice's start. With
        // startAngle 270 and no rotation, a tap at 3 o'clock (angle 0) gives (-270 % 360 + 360) %
        // 360 = 90.
        float relative = ((angle - startAngle - rotation) % 360 + 360) % 360;
        // Mirrors the angle so that it counts in the direction the slices are laid out.
        if (!openClockwise)
            relative = (360 - relative) % 360;
        // Sweeps are taken at the current reveal fraction, so during the animation, or past the
        // end of a span under 360, the point matches no slice and -1 is returned.
        float[] sweeps = sweepAngles();
        float covered = 0;
        for (int i = 0; i < sweeps.length; i++) {
            covered += Math.abs(sweeps[i]);
            if (relative < covered)
                return i;
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no data, touches get the default View handling and never focus anything.
        if (!hasData())
            return super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int index = indexAt(event.getX(), event.getY());
            if (index >= 0)
                setFocusedIndex(index);
            // performClick runs on every ACTION_UP, whether or not a slice was hit.
            performClick();
        }
        // Returning true for every event, ACTION_DOWN included, is what keeps the later ACTION_UP
        // coming to this view.
        return true;
    }

    /**
     * Highlights the slice and tells the listener; with egUsePieRotation and egAutoCenter the pie
     * turns so the slice's middle faces down.
     */
    protected void setFocusedIndex(int index) {
        // Tapping the focused slice again changes nothing and does not notify the listener.
        if (index == focusedIndex)
            return;
        focusedIndex = index;
        if (usePieRotation && autoCenter) {
            float[] sweeps = sweepAngles();
            float start = startAngle + rotation;
            for (int i = 0; i < index; i++)
                start += sweeps[i];
            // Turns the pie so the slice's middle lands at 90 degrees, which is 6 o'clock. With
            // startAngle 270, no rotation and sweeps 90 and 270, index 0 has its middle at 315, so
            // rotation becomes -225 and the middle moves to 45 + 45 = 90.
            rotation += 90f - (start + sweeps[index] / 2f);
        }
        invalidate();
        if (focusChangedListener != null)
            focusChangedListener.onItemFocusChanged(index);
    }
}
