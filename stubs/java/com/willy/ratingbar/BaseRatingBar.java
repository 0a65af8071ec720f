// Stand-in for the SimpleRatingBar library (com.willy.ratingbar), which no served package provides:
// only the members the app calls. A row of five stars drawn as plain filled/empty shapes; a touch
// sets the rating to the star under the finger (whole stars), and every change of the rating is
// reported to the listener, with fromUser true when it came from a touch. It reads no custom
// attributes: android:clickable="false" or android:enabled="false" makes it display-only.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class BaseRatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    private static final int NUM_STARS = 5;
    private static final int FILLED_COLOR = Color.parseColor("#FFC107");
    private static final int EMPTY_COLOR = Color.parseColor("#DDDDDD");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private final float defaultStarSize;
    private float rating;
    private OnRatingChangeListener onRatingChangeListener;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        defaultStarSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28,
                getResources().getDisplayMetrics());
        setClickable(attrs == null || attrs.getAttributeBooleanValue(
                "http://schemas.android.com/apk/res/android", "clickable", true));
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        onRatingChangeListener = listener;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        setRating(rating, false);
    }

    private void setRating(float value, boolean fromUser) {
        value = Math.max(0, Math.min(NUM_STARS, value));
        if (value == rating)
            return;
        rating = value;
        invalidate();
        if (onRatingChangeListener != null)
            onRatingChangeListener.onRatingChange(this, rating, fromUser);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || !isClickable())
            return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                setRating(ratingAt(event.getX()), true);
                return true;
            case MotionEvent.ACTION_UP:
                setRating(ratingAt(event.getX()), true);
                performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                return true;
        }
        return super.onTouchEvent(event);
    }

    /** Whole stars up to the one under x, counted from the start side (the right in RTL). */
    private float ratingAt(float x) {
        float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) NUM_STARS;
        if (cell <= 0)
            return rating;
        float fromStart = getLayoutDirection() == LAYOUT_DIRECTION_RTL
                ? getWidth() - getPaddingRight() - x : x - getPaddingLeft();
        return (float) Math.ceil(fromStart / cell);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (defaultStarSize * NUM_STARS) + getPaddingLeft() + getPaddingRight();
        int height = (int) defaultStarSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) NUM_STARS;
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(cell, height) * 0.9f;
        if (size <= 0)
            return;
        boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        float cy = getPaddingTop() + height / 2;
        for (int i = 0; i < NUM_STARS; i++) {
            float cx = rtl ? getWidth() - getPaddingRight() - cell * (i + 0.5f)
                    : getPaddingLeft() + cell * (i + 0.5f);
            buildStar(cx, cy, size / 2);
            paint.setColor(EMPTY_COLOR);
            canvas.drawPath(star, paint);
            // The filled part of this star: whole, none, or the fraction of a partial rating.
            float fill = Math.max(0, Math.min(1, rating - i));
            if (fill > 0) {
                canvas.save();
                float left = cx - size / 2;
                float right = cx + size / 2;
                if (rtl)
                    canvas.clipRect(right - size * fill, cy - size / 2, right, cy + size / 2);
                else
                    canvas.clipRect(left, cy - size / 2, left + size * fill, cy + size / 2);
                paint.setColor(FILLED_COLOR);
                canvas.drawPath(star, paint);
                canvas.restore();
            }
        }
    }

    /** A five-pointed star centred on (cx, cy), its points on a circle of the given radius. */
    private void buildStar(float cx, float cy, float radius) {
        star.reset();
        float inner = radius * 0.4f;
        for (int i = 0; i < 10; i++) {
            float r = i % 2 == 0 ? radius : inner;
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (i == 0)
                star.moveTo(x, y);
            else
                star.lineTo(x, y);
        }
        star.close();
    }
}
