package com.prilero.app.lib.customView;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.prilero.app.R;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.utilities.PrileroThemeUtils;

/**
 * A drawn on/off switch: a rounded track in the on or off color with a white knob that slides to
 * the checked side. A tap toggles it; the listener hears every change of state, whether from a tap
 * or from setChecked, and nothing when the state stays the same.
 */
public class ToggleSwitchCustom extends View {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(ToggleSwitchCustom toggleSwitch, boolean selected);
    }

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint knobPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean checked;
    private int onColor;
    private int offColor;
    /**
     * Knob position, 0 at the off side and 1 at the on side.
     */
    private float position;
    private ValueAnimator animator;
    private OnCheckedChangeListener listener;

    public ToggleSwitchCustom(Context context) {
        super(context);
        init(context);
    }

    public ToggleSwitchCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        // A layout may start it on with android:checked="true".
        checked = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res/android", "checked", false);
        position = checked ? 1f : 0f;
    }

    private void init(Context context) {
        // Read once here; a later theme change reaches the switch only through setColors.
        onColor = PrileroThemeUtils.primaryColor;
        offColor = ContextCompat.getColor(context, R.color.disable);
        knobPaint.setColor(Color.WHITE);
        setClickable(true);
    }

    @Override
    public boolean performClick() {
        // Toggles before super.performClick, so a click listener already sees the new state.
        setChecked(!checked);
        return super.performClick();
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        // Setting the same state neither animates nor notifies the listener.
        if (this.checked == checked)
            return;
        this.checked = checked;
        // The knob starts moving before the listener runs, so the listener sees the new state and
        // the animation already set up.
        animateKnob();
        if (listener != null)
            listener.onCheckedChanged(this, checked);
    }

    public void setColors(int onColor, int offColor) {
        this.onColor = onColor;
        this.offColor = offColor;
        invalidate();
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    private void animateKnob() {
        float target = checked ? 1f : 0f;
        // Cancelling stops an earlier run from still writing position.
        if (animator != null)
            animator.cancel();
        // A view not yet on screen jumps to its place.
        if (!isAttachedToWindow()) {
            position = target;
            invalidate();
            return;
        }
        // Starts from the current position, so a switch flipped at 0.4 runs 0.4 to 0 over the full
        // 150 ms.
        animator = ValueAnimator.ofFloat(position, target);
        animator.setDuration(150);
        animator.addUpdateListener(a -> {
            position = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Wants 40dp by 20dp plus padding; resolveSize keeps an exact size from the parent and
        // caps it at an at-most limit.
        int width = resolveSize(PublicService.getDimen(R.dimen.general_size_40dp) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(PublicService.getDimen(R.dimen.general_size_20dp) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        track.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        // Half the height gives fully round ends.
        float radius = track.height() / 2f;
        // The track color changes at once while the knob is still sliding.
        trackPaint.setColor(checked ? onColor : offColor);
        canvas.drawRoundRect(track, radius, radius, trackPaint);

        // The knob is 20% smaller than the ends: a 20 px track has radius 10 and knob radius 8.
        float inset = radius * 0.2f;
        float knobRadius = radius - inset;
        // In a right-to-left layout the on side is the left.
        float travel = track.width() - 2 * radius;
        float offset = getLayoutDirection() == LAYOUT_DIRECTION_RTL ? travel * (1 - position) : travel * position;
        canvas.drawCircle(track.left + radius + offset, track.centerY(), knobRadius, knobPaint);
    }
}
