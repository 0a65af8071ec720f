/*
 * Lets its content be dragged vertically and then either dismissed or sprung back to rest.
 * onInterceptTouchEvent takes the gesture from child views once movement is mainly vertical and
 * beyond touch slop. onTouchEvent then moves and fades the layout. On release it either calls
 * OnDismissListener or animates back to rest. Both handlers feed every event to one
 * VelocityTracker, which is released on detach and obtained again when needed.
 */
package com.prilero.app.lib.customView.messaging;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

public class DragDismissFrameLayoutCustom extends FrameLayout {
    private float downY, downX;
    private float touchSlop;
    /**
     * Distance past which a release dismisses: 35% of screen height, for example 700 px on a 2000
     * px tall display.
     */
    private float dismissDist;
    private boolean dragging;
    private VelocityTracker velocityTracker;
    private OnDismissListener onDismissListener;

    public DragDismissFrameLayoutCustom(Context context) {
        super(context);
        init();
    }

    public DragDismissFrameLayoutCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        dismissDist = getResources().getDisplayMetrics().heightPixels * 0.35f;
        velocityTracker = VelocityTracker.obtain();
        // Being clickable lets the layout consume ACTION_DOWN itself, so it still receives the
        // following moves when no child handles the touch.
        setClickable(true);
    }

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (velocityTracker == null)
            velocityTracker = VelocityTracker.obtain();
    }

    @Override protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (velocityTracker != null) {
            // Recycling on detach returns the tracker to the pool; onAttachedToWindow and both
            // touch handlers obtain a new one on demand.
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    public void setOnDismissListener(OnDismissListener listener) {
        onDismissListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (velocityTracker == null)
            velocityTracker = VelocityTracker.obtain();

        trackMovement(event);

        switch (event.getActionMasked()) {

            case MotionEvent.ACTION_DOWN:
                // Raw Y is relative to the screen, so dy stays correct while the layout's own
                // translation shifts its local coordinates.
                downY = event.getRawY();
                downX = event.getX();
                dragging = false;
                velocityTracker.clear();
                break;

            case MotionEvent.ACTION_MOVE:

                float dy = event.getRawY() - downY;
                float dx = event.getX() - downX;

                if (Math.abs(dy) > Math.abs(dx) && Math.abs(dy) > touchSlop) {
                    dragging = true;
                    // Returning true takes the rest of the gesture from the child, which then
                    // receives ACTION_CANCEL.
                    return true;    
                }
                break;
        }

        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (velocityTracker == null)
            velocityTracker = VelocityTracker.obtain();

        trackMovement(event);

        switch (event.getActionMasked()) {

            case MotionEvent.ACTION_MOVE:
                float dy = event.getRawY() - downY;
                // Moves are ignored until a mainly vertical move beyond touch slop starts a drag.
                if (dragging==false) {
                    if (Math.abs(dy) > Math.abs(event.getX() - downX) && Math.abs(dy) > touchSlop)
                        dragging = true;
                    else return false;
                }

                setTranslationY(dy);
                // Fades with distance down to a floor of 0.5. With dismissDist 700, dy 350 gives 1
                // - 350/1400 = 0.75, and dy 700 or more gives 0.5.
                setAlpha(Math.max(0.5f, 1 - Math.min(1f, Math.abs(dy) / (dismissDist * 2f))));
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:

                float yVel = 0f;
                if (velocityTracker != null) {
                    // Velocity is measured in pixels per second, and a positive Y value means
                    // downward.
                    velocityTracker.computeCurrentVelocity(1000);
                    yVel = velocityTracker.getYVelocity();
                }

                float ty = getTranslationY();
                // Only downward travel past dismissDist, or a downward fling faster than 800 px/s,
                // dismisses; upward drags always spring back. On dismiss the layout keeps its
                // current translation and alpha and only notifies the listener.
                if (ty > dismissDist || yVel > 800f) { 

                    if (onDismissListener != null) onDismissListener.onDismiss();

                } else {  

                    ValueAnimator anim = ValueAnimator.ofFloat(ty, 0f);
                    anim.addUpdateListener(animation -> {
                        float v = (float) animation.getAnimatedValue();
                        setTranslationY(v);
                        setAlpha(Math.max(0.5f, 1 - Math.min(1f, Math.abs(v) / (dismissDist * 2f))));
                    });

                    anim.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            setAlpha(1f); 
                        }
                    });

                    anim.setDuration(250);
                    anim.setInterpolator(new AccelerateDecelerateInterpolator());
                    anim.start();
                }

                dragging = false;
                return true;
        }
        return super.onTouchEvent(event);
    }


    private void trackMovement(MotionEvent event) {
        // Tracks a copy moved to raw coordinates, so velocity ignores the layout's own
        // translation. The copy is recycled and the original event is left untouched.
        MotionEvent copy = MotionEvent.obtain(event);
        copy.setLocation(event.getRawX(), event.getRawY());
        velocityTracker.addMovement(copy);
        copy.recycle();
    }

    public interface OnDismissListener {void onDismiss();}
}
