package com.prilero.app.lib.customView;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Zooms all children by scaleFactor and pans only horizontally via translateX; vertical movement
 * is left to normal RecyclerView scrolling.
 */
public class ZoomRecyclerView extends RecyclerView {
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;
    private float scaleFactor = 1.0f;
    private float minScale = 1f;
    private float maxScale = 5f;
    private float translateX = 0f;
    private float lastX;
    private boolean isHorizontalDragging = false;
    private float lastY;
    private boolean isPanning = false;
    private int touchSlop;
    // Map a touch between the screen and the zoomed, panned content, as drawn in dispatchDraw.
    private final Matrix toScreen = new Matrix();
    private final Matrix toContent = new Matrix();


    // Flag xác định người dùng đang cuộn dọc
    private boolean isVerticalScrolling = false;

    public ZoomRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float oldScale = scaleFactor;
                scaleFactor *= detector.getScaleFactor();
                scaleFactor = clamp(scaleFactor, minScale, maxScale);

                // Giữ zoom xoay quanh focus point (điểm giữa các ngón tay)
                float focusX = detector.getFocusX();
                // Shifts translateX so the point under focusX stays put, e.g. focusX 100 going
                // from 1x to 2x moves it by 100 - 200 = -100.
                translateX = focusX - (focusX - translateX) * (scaleFactor / oldScale);

                // Bounds are checked after the focus shift because the shift alone can push
                // content past an edge.
                fixHorizontalBounds();
                invalidate();
                return true;
            }
        });

        // Nhận diện double-tap để chuyển đổi mức zoom
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Any scale above 1x, even 1.3x, zooms back to 1x; only exactly 1x goes to 2x.
                float targetScale = (scaleFactor > 1f) ? 1f : 2f; // Toggle giữa 1x và 2x
                animateZoom(e.getX(), targetScale);
                return true;
            }

            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down is what lets the detector go on to report the double tap.
                return true;
            }
        });
    }

    private void animateZoom(float focusX, float targetScale) {
        final float startScale = scaleFactor;
        ValueAnimator animator = ValueAnimator.ofFloat(startScale, targetScale);
        animator.setDuration(250);
        animator.addUpdateListener(animation -> {
            float oldScale = scaleFactor;
            scaleFactor = (float) animation.getAnimatedValue();
            translateX = focusX - (focusX - translateX) * (scaleFactor / oldScale);
            // Reaching exactly 1x resets panning so no rounding drift is left behind.
            if (scaleFactor == 1f) {
                translateX = 0f;
            }
            fixHorizontalBounds();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.save();

        float focusY = getHeight() / 2f;

        canvas.translate(translateX, 0);
        // Scaling happens about the left edge (and the vertical centre), after the horizontal
        // translate, as the focus shift and the horizontal bounds assume.
        canvas.scale(scaleFactor, scaleFactor, 0, focusY);

        super.dispatchDraw(canvas); // Vẽ nội dung

        canvas.restore();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // Children get the touch at the content point drawn under the finger. The view's own
        // pinch, pan and scroll turn it back to the screen point.
        toScreen.setScale(scaleFactor, scaleFactor, 0, getHeight() / 2f);
        toScreen.postTranslate(translateX, 0);
        toScreen.invert(toContent);
        MotionEvent content = MotionEvent.obtain(e);
        content.transform(toContent);
        boolean handled = super.dispatchTouchEvent(content);
        content.recycle();
        return handled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        e.transform(toScreen);
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Once set, this flag is never cleared here, so pinch detection in interception stays
            // off for the rest of the view's life after any move in a list that can scroll.
            if (canScrollVertically(1) || canScrollVertically(-1)) {
                isVerticalScrolling = true;
            }
        }

        //  Nếu đang cuộn dọc thì không cho scaleDetector xử lý
        if (!isVerticalScrolling) {
            scaleDetector.onTouchEvent(e);
        }

        gestureDetector.onTouchEvent(e);
        boolean intercept = super.onInterceptTouchEvent(e);
        // Back to the content point, which the children are handed next.
        e.transform(toContent);
        return intercept;
    }



    @Override
    public boolean onTouchEvent(MotionEvent e) {
        e.transform(toScreen);
        scaleDetector.onTouchEvent(e);
        gestureDetector.onTouchEvent(e);

        // Panning is only handled while zoomed and not mid-pinch, so a pinch never also drags.
        if (scaleFactor > 1f && !scaleDetector.isInProgress()) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = e.getX();
                    isPanning = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = e.getX() - lastX;

                    // Movement must pass the system touch slop before panning starts, so small
                    // jitters during a tap do not move the content.
                    if (!isPanning && Math.abs(dx) > touchSlop) {
                        isPanning = true;
                    }

                    if (isPanning) {
                        translateX += dx;
                        fixHorizontalBounds();
                        lastX = e.getX();
                        invalidate();
                        // Consuming the move keeps RecyclerView from scrolling while panning.
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    // Continue from the finger that stays down.
                    int keptIndex = e.getActionIndex() == 0 ? 1 : 0;
                    lastX = e.getX(keptIndex);
                    isPanning = false;
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    isPanning = false;
                    break;
            }
        }

        return super.onTouchEvent(e);
    }

    private void fixHorizontalBounds() {
        // Giới hạn cuộn ngang
        float scaledWidth = getWidth() * scaleFactor;
        float excessWidth = scaledWidth - getWidth();

        // At 1x or below there is no extra width, so the offset is forced to 0.
        if (scaledWidth <= getWidth()) {
            translateX = 0;
        } else {
            // translateX ranges from -excessWidth to 0; e.g. width 1000 at 2x gives -1000 to 0.
            translateX = clamp(translateX, -excessWidth, 0);
        }
    }

    private float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
