/*
 * Draws a horizontal bar split into rounded segments whose widths are proportional to the positive
 * entries of a long array, with a number label, and optionally a percentage, under each segment.
 * The bind and set methods load segment drawables and values, then request layout and redraw.
 * onMeasure and the animator listener call needsTopLabelSpace, which repeats onDraw's width and
 * label layout to decide whether an extra label row is needed above the bar. Its answer is cached
 * in needTopLabelSpaceCached, which onDraw reads to place the bar. During an animation, widths are
 * interpolated between animFrom and animTo by animT, and the layout is requested again whenever
 * the need for the top row changes.
 */
package com.prilero.app.lib.customView;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.content.res.AppCompatResources;

import com.prilero.app.R;
import com.prilero.app.lib.services.PublicService;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Arrays;

public class SegmentBarCustom extends View {
    /**
     * Values currently shown. Labels, percentages and which segments exist all come from this
     * array, while widths come from animFrom and animTo.
     */
    private long[] values = new long[0];
    /**
     * Widths are interpolated between these two arrays using animT. setValues makes both equal to
     * values, so the widths stay fixed.
     */
    private long[] animFrom = new long[0];
    private long[] animTo = new long[0];
    /**
     * Interpolation fraction from 0 to 1. At 1 the widths equal the animTo proportions.
     */
    private float animT = 1f;
    private ValueAnimator animator;
    private final TextPaint labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private float radiusPx;
    private float gapPx;
    private float barHeightPx;
    private float labelGapPx;
    private float topPadPx;
    private float minVisibleWidthPx;
    /**
     * Written by onMeasure and the animator listener and read by onDraw. The measured height and
     * the bar's vertical position therefore agree on whether the top label row exists.
     */
    private boolean needTopLabelSpaceCached = false;
    private float labelAboveGapPx;
    /**
     * Smallest horizontal space allowed between two neighbouring labels before the later one is
     * moved above the bar.
     */
    private float labelMinSpacingPx;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused for every rounded clip so that no Path is allocated per segment on each draw.
     */
    private final Path clipPath = new Path();
    private Drawable barBackground;
    /**
     * Indexed like values. A null slot, or an index past the end, is drawn as a plain grey rounded
     * rectangle.
     */
    private Drawable[] segmentDrawables;
    private TimeInterpolator interpolator = new DecelerateInterpolator();
    public boolean colorizeLabels = true;
    public boolean showPercentages = true;
    private int percentDecimals = 1;
    /**
     * Builds a new default-locale formatter on each call. Trailing zeros are dropped because the
     * minimum fraction digits is 0: with one decimal, 33.333 gives "33.3" and 50.0 gives "50".
     */
    private String formatPercent(float value) {
        DecimalFormat df = (DecimalFormat) NumberFormat.getInstance();
        df.setGroupingUsed(false);
        df.setMinimumFractionDigits(0);
        df.setMaximumFractionDigits(Math.max(0, percentDecimals));
        df.setRoundingMode(java.math.RoundingMode.HALF_UP);
        return df.format(value);
    }

    /**
     * Clamps the value to 0..2, so 5 becomes 2 and -1 becomes 0. Layout is requested because
     * longer labels can change whether the top label row is needed.
     */
    public void setPercentDecimals(int d) {
        percentDecimals = Math.max(0, Math.min(2, d));
        requestLayout();
        invalidate();
    }

    public void setShowPercentages(boolean show) {
        showPercentages = show;
        invalidate();
    }
    /**
     * Negative and zero entries are ignored, so {3, -2, 5} sums to 8. A null array gives 0.
     */
    private static long sumPositive(long[] arr) {
        if (arr == null) return 0L;
        long s = 0L;
        for (long v : arr) {
            if (v > 0L) s += v;
        }
        return s;
    }
    /**
     * Returns the positions of the entries greater than zero, in order: {5, 0, 3} gives {0, 2}.
     * Drawing walks only these positions, so zero entries get no segment, no gap and no label.
     */
    private static int[] positiveIndices(long[] arr) {
        int n = arr == null ? 0 : arr.length;
        int cnt = countPositive(arr);
        int[] out = new int[cnt];
        int j = 0;
        for (int i = 0; i < n; i++) if (arr[i] > 0L) out[j++] = i;
        return out;
    }
    private static int countPositive(long[] arr) {
        if (arr == null) return 0;
        int c = 0;
        for (long v : arr) if (v > 0L) c++;
        return c;
    }
    /**
     * Negative entries count as zero here, so an array with no positive value takes the "no data"
     * path in onDraw.
     */
    private boolean areAllValuesZero() {
        if (values == null || values.length == 0) return true;
        for (long v : values) if (v > 0L) return false;
        return true;
    }
    public SegmentBarCustom(Context context) {
        this(context, null);
    }
    /**
     * Renders the drawable into a strip between 2 and 64 pixels wide and 1 pixel high. It returns
     * the pixel with the lowest luminance, which onDraw uses as that segment's label colour.
     */
    private int strongColorFromDrawable(Drawable d, int sampleWidth, int fallback) {
        if (d == null) return fallback;

        int w = Math.max(2, Math.min(64, sampleWidth));
        Bitmap bmp = Bitmap.createBitmap(w, 1, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);

        Rect old = d.getBounds();
        d.setBounds(0, 0, w, 1);
        d.draw(c);
        // Restores the original bounds because the same drawable is drawn on the canvas with the
        // segment's own bounds.
        d.setBounds(old);

        int minColor = fallback;
        float minLum = Float.MAX_VALUE;

        for (int x = 0; x < w; x++) {
            int color = bmp.getPixel(x, 0);
            float lum = luminance(color); // 0..255
            if (lum < minLum) {
                minLum = lum;
                minColor = color;
            }
        }

        bmp.recycle();
        return minColor;
    }

    /**
     * Weighted sum of the RGB channels, ignoring alpha, with green counting most. Pure red
     * 0xFFFF0000 gives 0.2126 * 255 ≈ 54.2, and white gives 255.
     */
    private static float luminance(int color) {
        int r = (color >> 16) & 0xFF;
        int g = (color >> 8) & 0xFF;
        int b = color & 0xFF;

        return 0.2126f * r + 0.7152f * g + 0.0722f * b;
    }

    /**
     * Samples the first and last pixels of the drawable rendered into a strip up to 64 pixels
     * wide. It builds a horizontal gradient between those two colours that spans the segment's
     * rectangle. It returns null when no drawable exists for the index.
     */
    private Shader makeSegmentTextShader(int index, RectF rect) {
        if (segmentDrawables == null || index < 0 || index >= segmentDrawables.length) return null;

        Drawable d = segmentDrawables[index];
        if (d == null) return null;

        int w = Math.max(2, Math.min(64, Math.round(rect.width())));

        Bitmap bmp = Bitmap.createBitmap(w, 1, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);

        d.setBounds(0, 0, w, 1);
        d.draw(c);

        int left = bmp.getPixel(0, 0);
        int right = bmp.getPixel(w - 1, 0);

        bmp.recycle();

        return new LinearGradient(
                rect.left, 0, rect.right, 0,
                new int[]{left, right},
                null,
                Shader.TileMode.CLAMP
        );
    }

    /**
     * When useShader is set, it draws with a copy of labelPaint so that the gradient does not stay
     * on the shared paint. Otherwise it clears any shader on labelPaint before drawing.
     */
    private void drawLabel(Canvas canvas, String text, float x, float y, boolean useShader, int index, RectF rect) {
        if (useShader) {
            TextPaint p = new TextPaint(labelPaint);

            Shader sh = makeSegmentTextShader(index, rect);
            if (sh != null) {
                p.setShader(sh);
            }

            canvas.drawText(text, x, y, p);
        } else {
            labelPaint.setShader(null);
            canvas.drawText(text, x, y, labelPaint);
        }
    }

    public SegmentBarCustom(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Sizes are given in dp and multiplied by density, and the text size by scaledDensity. At
     * density 2 the bar is 32px high, with 16px between the bar and the labels.
     */
    public SegmentBarCustom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float d = getResources().getDisplayMetrics().density;
        float sp = getResources().getDisplayMetrics().scaledDensity;
        radiusPx = 1f * d;
        gapPx = 3f * d;
        barHeightPx = 16f * d;
        labelGapPx = 8f * d;
        // The space above the bar equals the space below it, before any top label row is added.
        topPadPx = labelGapPx;
        minVisibleWidthPx = 6f * d;
        labelPaint.setColor(0xFF2A2A2A);
        labelPaint.setTypeface(PublicService.getTypeFace(getContext()));
        labelPaint.setTextSize(12f * sp);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelAboveGapPx = 6f * d;
        labelMinSpacingPx = 4f * d;
    }
    /**
     * A null or zero background id keeps the current background. Drawable ids are padded or
     * trimmed to the number of values by fit before the values are set.
     */
    public void bind(Integer bgResId, int[] drawableIds, long... values) {
        if (bgResId != null && bgResId != 0) {
            setBarBackground(bgResId);
        }
        int n = (values != null) ? values.length : 0;
        int[] fitted = fit(drawableIds, n);
        setSegmentDrawables(fitted);
        if (values != null) setValues(values);
        else setValues();
    }

    /**
     * Leaves the background unchanged. A duration of zero or less sets the values at once with no
     * animation.
     */
    public void bindAnimated(int[] drawableIds, long animMs, long... values) {
        int n = (values != null) ? values.length : 0;
        int[] fitted = fit(drawableIds, n);
        setSegmentDrawables(fitted);

        if (values == null) {
            setValues();
            return;
        }
        if (animMs > 0L) {
            setValuesAnimated(values, animMs);
        } else {
            setValues(values);
        }
    }
    public void bindWithDrawableVarargs(Integer bgResId, long[] values, int... segDrawableIds) {
        if (bgResId != null && bgResId != 0) setBarBackground(bgResId);
        int n = (values != null) ? values.length : 0;
        int[] fitted = fit(segDrawableIds, n);
        setSegmentDrawables(fitted);
        if (values != null) setValues(values);
        else setValues();
    }

    /**
     * Matches the id list to n entries by repeating the last id: ids {a, b} with n = 4 give {a, b,
     * b, b}. A null or empty list gives n zeros, which means no drawable.
     */
    private static int[] fit(int[] ids, int n) {
        if (n <= 0) return new int[0];
        if (ids == null || ids.length == 0) return new int[n];

        // When the lengths already match, the caller's array is returned as is, not copied.
        if (ids.length == n) return ids;

        int[] out = new int[n];
        for (int i = 0; i < n; i++) {
            out[i] = ids[Math.min(i, ids.length - 1)];
        }
        return out;
    }
    /**
     * A colour of 0 or a size of 0 or less leaves that property unchanged. The typeface is set
     * again on every call.
     */
    public void setLabelStyle(int colorInt, float sizeSp) {
        if (colorInt != 0) labelPaint.setColor(colorInt);
        if (sizeSp > 0f) {
            float sp = getResources().getDisplayMetrics().scaledDensity;
            labelPaint.setTextSize(sizeSp * sp);
        }
        Typeface tf = PublicService.getTypeFace(getContext());
        labelPaint.setTypeface(tf);
        invalidate();
    }
    // ---------------- Public API ----------------

    public void setValues(long... v) {
        // Clones the input, so later changes to the caller's array do not affect the bar.
        values = (v == null) ? new long[0] : v.clone();
        animFrom = values.clone();
        animTo = values.clone();
        animT = 1f;
        invalidate();
        requestLayout();
    }
    public void setColorizeLabels(boolean enable) {
        colorizeLabels = enable;
        invalidate();
    }

    /**
     * Animates from the previous target values to newValues. Both arrays are padded with zeros to
     * the longer length, so segments that appear start from zero width.
     */
    public void setValuesAnimated(long[] newValues, long durMs) {
        if (newValues == null) newValues = new long[0];

        int maxLen = Math.max(values.length, newValues.length);

        animFrom = Arrays.copyOf(values, maxLen);
        animTo = Arrays.copyOf(newValues, maxLen);

        // values is switched to the new set at once, so labels and positive indices show the new
        // numbers for the whole animation while only the widths move.
        values = Arrays.copyOf(newValues, newValues.length);
        if (animator != null) animator.cancel();

        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(Math.max(0L, durMs));
        animator.setInterpolator(interpolator);
        // Re-checks the top label row on each frame. When it changes, a new layout is requested to
        // change the view height; otherwise only a redraw is needed.
        animator.addUpdateListener(a -> {
            animT = (Float) a.getAnimatedValue();
            int contentW = Math.max(0, getWidth() - getPaddingLeft() - getPaddingRight());
            boolean needNow = needsTopLabelSpace(contentW);

            if (needNow != needTopLabelSpaceCached) {
                needTopLabelSpaceCached = needNow;
                requestLayout();
            } else {
                invalidate();
            }
        });
        animator.start();
        // Requests layout at the start so that onMeasure re-evaluates the top row with animT still
        // at its old value.
        requestLayout();
    }

    public void setAnimationInterpolator(TimeInterpolator interpolator) {
        if (interpolator != null) this.interpolator = interpolator;
    }

    /**
     * Reads a typed array resource and loads one drawable per entry, with null for empty entries.
     * A call with a single int argument resolves to this overload, not to the varargs one.
     */
    public void setSegmentDrawables(int arrayResId) {
        TypedArray ta = getResources().obtainTypedArray(arrayResId);
        segmentDrawables = new Drawable[ta.length()];
        for (int i = 0; i < ta.length(); i++) {
            int resId = ta.getResourceId(i, 0);
            segmentDrawables[i] = (resId != 0)
                    ? AppCompatResources.getDrawable(getContext(), resId) : null;
        }
        ta.recycle();
        invalidate();
    }

    /**
     * A null array removes all segment drawables. Zero ids become null slots, which are drawn
     * grey.
     */
    public void setSegmentDrawables(int... drawableIds) {
        if (drawableIds == null) {
            segmentDrawables = null;
            invalidate();
            return;
        }

        segmentDrawables = new Drawable[drawableIds.length];

        for (int i = 0; i < drawableIds.length; i++) {
            segmentDrawables[i] = (drawableIds[i] != 0)
                    ? AppCompatResources.getDrawable(getContext(), drawableIds[i]) : null;
        }

        invalidate();
    }

    public void setBarBackground(int drawableResId) {
        barBackground = AppCompatResources.getDrawable(getContext(), drawableResId);
        invalidate();
    }

    /**
     * Only stores the new width. It takes effect at the next measure or draw.
     */
    public void setMinVisibleWidthDp(float dp) {
        float d = getResources().getDisplayMetrics().density;
        minVisibleWidthPx = dp * d;
    }

    // ---------------- Measure & Draw ----------------

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Always takes the full width from the spec. The height is computed and then resolved
        // against the height spec.
        int desiredWidth = MeasureSpec.getSize(widthMeasureSpec);

        int contentW = Math.max(0, desiredWidth - getPaddingLeft() - getPaddingRight());
        Paint.FontMetrics labelFm = labelPaint.getFontMetrics();
        float labelBlockH = (labelFm.descent - labelFm.ascent);
        // Uses the width from this measure pass, not getWidth(), because the view may not have
        // been laid out yet.
        needTopLabelSpaceCached = needsTopLabelSpace(contentW);
        float topLabelBlock = needTopLabelSpaceCached ? (labelAboveGapPx + labelBlockH) : 0f;
        // Height runs from top to bottom through the optional label row, the top spacing, the bar,
        // the gap and the bottom label row. For example, at density 2 with no top row this is
        // padding + 16 + 32 + 16 + label height.
        float desiredHeight = getPaddingTop()
                + topLabelBlock
                + topPadPx
                + barHeightPx
                + labelGapPx
                + labelBlockH
                + getPaddingBottom();

        setMeasuredDimension(desiredWidth, resolveSize(Math.round(desiredHeight), heightMeasureSpec));
    }

    /**
     * If the label is wider than the range so that min > max, min wins: the label is pinned to the
     * left edge.
     */
    private static float clamp(float v, float min, float max) {
        return Math.max(min, Math.min(max, v));
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final int n = values.length;

        // An empty value array draws nothing, not even the background or the "no data" text.
        if (n == 0) return;

        final float left = getPaddingLeft();
        final float right = getWidth() - getPaddingRight();
        final float width = Math.max(0f, right - left);

        final int[] pos = positiveIndices(values);
        final int k = pos.length;

        Paint.FontMetrics labelFm = labelPaint.getFontMetrics();
        float labelH = (labelFm.descent - labelFm.ascent);
        float topLabelBlock = needTopLabelSpaceCached ? (labelAboveGapPx + labelH) : 0f;

        float top = getPaddingTop() + topLabelBlock + topPadPx;
        float bottom = top + barHeightPx;
        // The background is clipped to the bar's rounded rectangle and drawn under the segments.
        if (barBackground != null) {
            Rect r = new Rect(Math.round(left), Math.round(top), Math.round(right), Math.round(bottom));
            barBackground.setBounds(r);

            clipPath.reset();
            clipPath.addRoundRect(new RectF(r), radiusPx, radiusPx, Path.Direction.CW);

            int save = canvas.save();
            canvas.clipPath(clipPath);
            barBackground.draw(canvas);
            canvas.restoreToCount(save);
        }
        // When no value is positive, a grey bar and a fixed centred message are drawn in place of
        // segments. This also sets labelPaint's colour, typeface and 11sp size.
        if (areAllValuesZero()) {
            RectF rect = new RectF(left, top, right, bottom);
            fillPaint.setColor(0xFFBDBDBD);
            canvas.drawRoundRect(rect,radiusPx * 2.5f,radiusPx * 2.5f, fillPaint);
            float sp = getResources().getDisplayMetrics().scaledDensity;
            labelPaint.setShader(null);
            labelPaint.setColor(Color.parseColor(getContext().getString(R.color.text_gray)));
            labelPaint.setTypeface(PublicService.getTypeFace(getContext()));
            labelPaint.setTextSize(11f * sp);
            labelPaint.setTextAlign(Paint.Align.CENTER);

            Paint.FontMetrics fm = labelPaint.getFontMetrics();
            float y = bottom + labelGapPx - fm.ascent;

            canvas.drawText("داده ای وجود ندارد",(left + right) / 2f,y,labelPaint);
            return;
        }
        // totalTo is the sum of the current values and is used for the percentages. sumFrom and
        // sumTo cover the first n animation entries and are used for the widths.
        long totalTo = sumPositive(values);
        long sumFrom = sumFirst(animFrom, n);
        long sumTo = sumFirst(animTo, n);
        if (sumFrom == 0 && sumTo == 0) return;

        // Gaps are placed only between positive segments. With k = 3, gaps of 6px and a width of
        // 312px, W = 300 is left to share among the segments.
        float totalGap = gapPx * Math.max(0, k - 1);
        float W = Math.max(0f, width - totalGap);

        float[] widths = new float[n];
        for (int i = 0; i < n; i++) {
            long fv = i < animFrom.length ? Math.max(0, animFrom[i]) : 0L;
            long tv = i < animTo.length ? Math.max(0, animTo[i]) : 0L;

            // Each width is that value's share of W. Values {1, 2, 0, 3} with W = 300 give 50,
            // 100, 0 and 150, blended from the old shares by animT.
            float wFrom = sumFrom == 0 ? 0f : (W * (fv / (float) sumFrom));
            float wTo = sumTo == 0 ? 0f : (W * (tv / (float) sumTo));

            widths[i] = lerp(wFrom, wTo, animT);
        }

        // Makes small positive segments at least minVisibleWidthPx wide, then scales all widths to
        // fill W.
        widths = enforceMinWidth(widths, values, minVisibleWidthPx, W);

        float labelY = bottom + labelGapPx - labelFm.ascent;
        // Baseline for labels in the top row: the descent is subtracted so that the text ends
        // labelAboveGapPx above the bar.
        float labelYAbove = top - labelAboveGapPx - labelFm.descent;
        String[] labelTexts = new String[n];
        float[] cx = new float[n];
        float[] halfW = new float[n];
        boolean[] drawOnTop = new boolean[n];
        boolean[] shouldDraw = new boolean[n];
        int prevIdx = -1;
        RectF[] segRects = new RectF[n];
        int[] textColors = new int[n];
        int defaultTextColor = labelPaint.getColor();
        // Segments are laid out from the left edge in index order, with one gapPx after each one
        // except the last positive segment.
        float cursor = left;
        for (int idx = 0; idx < k; idx++) {
            int i = pos[idx];
            float w = widths[i];
            float l = cursor;
            float r = cursor + w;
            cursor = r + ((idx < k - 1) ? gapPx : 0f);
            RectF rect = new RectF(l, top, r, bottom);
            segRects[i] = new RectF(rect);
            int finalTextColor = defaultTextColor;

            // With colorizeLabels, the label colour is the darkest pixel of the segment's
            // drawable. A missing drawable falls back to the current paint colour.
            if (colorizeLabels && segmentDrawables != null && i < segmentDrawables.length) {
                int segW = Math.round(rect.width());
                finalTextColor = strongColorFromDrawable(segmentDrawables[i], segW, defaultTextColor);
            }

            textColors[i] = finalTextColor;

            // Each drawable is clipped to its rounded segment rectangle. The save/restore pair
            // keeps the clip from affecting later segments.
            if (segmentDrawables != null && i < segmentDrawables.length && segmentDrawables[i] != null) {
                int saveCount = canvas.save();
                clipPath.reset();
                clipPath.addRoundRect(rect, radiusPx, radiusPx, Path.Direction.CW);
                canvas.clipPath(clipPath);
                Drawable d = segmentDrawables[i];
                d.setBounds(Math.round(rect.left), Math.round(rect.top), Math.round(rect.right), Math.round(rect.bottom));
                d.draw(canvas);
                canvas.restoreToCount(saveCount);
            } else {
                fillPaint.setColor(0xFFBDBDBD);
                canvas.drawRoundRect(rect, radiusPx, radiusPx, fillPaint);
            }
            // The percentage uses the current values, not the animated widths, so the labels show
            // final figures during an animation.
            String text = PublicService.numberFormatter(values[i]);
            if (showPercentages && totalTo > 0) {
                float percent = (values[i] * 100.0f) / totalTo;
                text += " (" + formatPercent(percent) + "٪)";
            }
            float tw = labelPaint.measureText(text);
            labelTexts[i] = text;
            cx[i] = (rect.left + rect.right) * 0.5f;
            halfW[i] = tw * 0.5f;
            drawOnTop[i] = false;
            shouldDraw[i] = true;
            // Keeps the centred label inside the content area, so labels near the edges may move
            // off their segment's centre.
            cx[i] = clamp(cx[i], left + halfW[i], right - halfW[i]);
            // overlapping neighbours: move one of the two labels above the bar
            if (prevIdx != -1) {
                float prevRight = cx[prevIdx] + halfW[prevIdx];
                float curLeft = cx[i] - halfW[i];
                // Of two overlapping neighbours the later one moves up. If the earlier one is
                // already up, the current one stays below. Labels therefore alternate and never share a row
                // with an overlapping neighbour.
                if (prevRight + labelMinSpacingPx > curLeft) {
                    if (!drawOnTop[prevIdx]) drawOnTop[i] = true;
                }
            }
            prevIdx = i;
        }
        // Labels are drawn after all segments so that no segment covers them. Zero entries keep
        // shouldDraw false and are skipped.
        for (int i = 0; i < n; i++) {
            if (!shouldDraw[i]) continue;
            float y = drawOnTop[i] ? labelYAbove : labelY;
            if (colorizeLabels) {
                labelPaint.setShader(null);
                labelPaint.setColor(textColors[i]);
            } else {
                labelPaint.setShader(null);
                labelPaint.setColor(defaultTextColor);
            }
            canvas.drawText(labelTexts[i], cx[i], y, labelPaint);
        }
    }
    /**
     * Repeats onDraw's width calculation and label placement for a given content width. It returns
     * true at the first pair of neighbouring labels closer than labelMinSpacingPx. It must stay in
     * step with onDraw, or the height and the label rows will disagree.
     */
    private boolean needsTopLabelSpace(int contentWidthPx) {
        int n = (values == null) ? 0 : values.length;
        int[] pos = positiveIndices(values);
        int k = pos.length;
        // A single positive segment can never overlap a neighbour, so no top row is needed.
        if (k <= 1) return false;

        long sumFrom = sumFirst(animFrom, n);
        long sumTo = sumFirst(animTo, n);
        if (sumFrom == 0 && sumTo == 0) return false;

        float totalGap = gapPx * Math.max(0, k - 1);
        float W = Math.max(0f, contentWidthPx - totalGap);

        float[] widths = new float[n];
        for (int i = 0; i < n; i++) {
            long fv = i < animFrom.length ? Math.max(0, animFrom[i]) : 0L;
            long tv = i < animTo.length ? Math.max(0, animTo[i]) : 0L;
            float wFrom = sumFrom == 0 ? 0f : (W * (fv / (float) sumFrom));
            float wTo = sumTo == 0 ? 0f : (W * (tv / (float) sumTo));
            widths[i] = lerp(wFrom, wTo, animT);
        }
        widths = enforceMinWidth(widths, values, minVisibleWidthPx, W);

        float left = getPaddingLeft();
        float right = left + contentWidthPx;
        long totalTo = sumPositive(values);
        float cursor = left;
        float prevRight = 0f;
        float prevCx = 0f;
        boolean hasPrev = false;
        // Compares each label only with the one before it, just as onDraw compares each label only
        // with the previous one.
        for (int idx = 0; idx < k; idx++) {
            int i = pos[idx];
            float w = widths[i];
            float l = cursor;
            float r = cursor + w;
            cursor = r + ((idx < k - 1) ? gapPx : 0f);

            float cxTmp = (l + r) * 0.5f;
            String text = PublicService.numberFormatter(values[i]);
            if (showPercentages && totalTo > 0) {
                float percent = (values[i] * 100.0f) / totalTo;
                text += " (" + formatPercent(percent) + "٪)";
            }
            float tw = labelPaint.measureText(text);
            float hw = tw * 0.5f;
            cxTmp = clamp(cxTmp, left + hw, right - hw);

            if (!hasPrev) {
                prevRight = cxTmp + hw;
                prevCx = cxTmp;
                hasPrev = true;
                continue;
            }
            float curLeft = cxTmp - hw;

            if (prevRight + labelMinSpacingPx > curLeft) {
                return true;
            }

            prevRight = cxTmp + hw;
            prevCx = cxTmp;
        }

        return false;
    }

    /**
     * Sums the first count entries, treating negatives as 0. Positions past the array's end count
     * as zero, so shorter animation arrays are allowed.
     */
    private static long sumFirst(long[] arr, int count) {
        long s = 0;
        for (int i = 0; i < count; i++) {
            if (arr != null && i < arr.length) s += Math.max(0, arr[i]);
        }
        return s;
    }

    /**
     * Returns a new array, leaving widths untouched. Only entries with a positive original value
     * are adjusted, and originalValues must be at least as long as widths.
     */
    private static float[] enforceMinWidth(float[] widths, long[] originalValues, float minPx, float totalWidth) {
        final int n = widths.length;
        float[] out = Arrays.copyOf(widths, n);

        float deficit = 0f;

        // Raises each small segment to minPx and adds the shortfall to deficit.
        for (int i = 0; i < n; i++) {
            if (originalValues[i] <= 0) continue;
            if (out[i] < minPx) {
                deficit += (minPx - out[i]);
                out[i] = minPx;
            }
        }

        // The deficit is taken from segments above minPx in proportion to their excess. With
        // widths {2, 98}, minPx 6 and W 100, the deficit is 4, and 98 drops to 94, giving {6, 94}.
        if (deficit > 0f) {
            float donorSum = 0f;
            for (int i = 0; i < n; i++) {
                if (originalValues[i] <= 0) continue;
                donorSum += Math.max(0f, out[i] - minPx);
            }
            if (donorSum > 0f) {
                for (int i = 0; i < n; i++) {
                    if (originalValues[i] <= 0) continue;
                    if (out[i] > minPx) {
                        float avail = out[i] - minPx;
                        float take = (avail / donorSum) * deficit;
                        out[i] -= take;
                    }
                }
            }
        }
        // The widths are then scaled to total exactly totalWidth. This covers the case with no
        // donors, where the raised widths could add up to more than W.
        float sum = 0f;
        for (float v : out) sum += v;
        if (sum > 0f) {
            float scale = totalWidth / sum;
            for (int i = 0; i < n; i++) out[i] *= scale;
        }

        return out;
    }

    /**
     * Returns a when t is 0 and b when t is 1; for example, lerp(50, 150, 0.5) is 100.
     */
    private static float lerp(float a, float b, float t) {
        return a + (b - a) * t;
    }
}
