package com.prilero.app.lib.helpers;

import android.content.res.Resources;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.core.widget.NestedScrollView;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.recyclerview.widget.RecyclerView;

import com.prilero.app.lib.interfaces.common.ICallbackResult;

/**
 * Slides a view down off-screen while the user scrolls down and back in on scrolling up, using
 * separate accumulated-distance thresholds so small jitters do not toggle it.
 */
public class HideTabLayoutOnScrollHelper {
    private View target;                 // view cần tương tác (ẩn trượt / hiện)
    private final View shadow;                  // shadow đi kèm (ẩn/hiện theo)
    private final int hideThresholdPx;   // cần cuộn xuống >= ngưỡng này trước khi ẩn
    private final int showThresholdPx;   // cần cuộn lên  >= ngưỡng này trước khi hiện
    private final int animDurationMs;    // thời lượng animation
    private final Interpolator interpolator;

    public ICallbackResult scrollListeners = null;

    public boolean isHidden = false;     // trạng thái view đang bị ẩn
    public boolean alwaysVisible = false; // không bao giờ ẩn

    private int accDownPx = 0;       // độ cuộn xuống tích lũy
    private int accUpPx = 0;         // độ cuộn lên   tích lũy

    // holder nullable để release()
    private RecyclerView attachedRecyclerView = null;
    private NestedScrollView attachedNestedScrollView = null;
    private RecyclerView.OnScrollListener recyclerScrollListener = null;
    private NestedScrollView.OnScrollChangeListener nestedScrollListener = null;

    /**
     * @param target           View được ẩn/hiện (header, search bar…)
     * @param shadow           View shadow kèm theo (có thể null)
     * @param interpolator     Interpolator (null => FastOutSlowIn)
     * @param animDurationMs   Thời lượng animation (ms, tối thiểu 100)
     * @param hideThresholdPx  Ngưỡng cuộn xuống trước khi ẩn (px)
     * @param showThresholdPx  Ngưỡng cuộn lên  trước khi hiện (px)
     */
    public HideTabLayoutOnScrollHelper(
            View target,
            View shadow,
            Interpolator interpolator,
            int animDurationMs,
            int hideThresholdPx,
            int showThresholdPx
    ) {
        this.target = target;
        this.shadow = shadow;
        // A null interpolator falls back to FastOutSlowIn, so the animation calls never see null.
        this.interpolator = interpolator != null ? interpolator : new FastOutSlowInInterpolator();
        // Durations are clamped to at least 100 ms and thresholds to at least 0, so a negative
        // threshold acts like 0, which means hide or show on the first pixel.
        this.animDurationMs = Math.max(100, animDurationMs);
        this.hideThresholdPx = Math.max(0, hideThresholdPx);
        this.showThresholdPx = Math.max(0, showThresholdPx);
    }

    /** Preset tiện dụng: target header (không shadow) + sensitivity */
    public static HideTabLayoutOnScrollHelper forTabs(View target /*header*/) {
        return new HideTabLayoutOnScrollHelper(
                target,
                null,
                new FastOutSlowInInterpolator(),
                220,   // animMs
                dpToPx(24),   // hideThresholdPx: cuộn xuống 24dp mới ẩn
                dpToPx(12)    // showThresholdPx: cuộn lên 12dp mới hiện
        );
    }

    /** Gắn vào RecyclerView (dy>0 = cuộn xuống). Đảm bảo chỉ gắn 1 lần. */
    public void attachTo(RecyclerView rv) {
        // Re-attaching the same RecyclerView is a no-op, so the listener is not added twice. A
        // different RecyclerView replaces the stored reference without removing the old listener.
        if (attachedRecyclerView == rv && recyclerScrollListener != null) return; // đã gắn rồi
        attachedRecyclerView = rv;
        recyclerScrollListener = new RecyclerView.OnScrollListener() {
            @Override public void onScrolled(RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);
                onScrollDelta(dy);
            }
            @Override public void onScrollStateChanged(RecyclerView rv, int newState) {
                super.onScrollStateChanged(rv, newState);
                // Whenever the scroll state changes with nothing left above, the view is forced
                // back into sight.
                if (!rv.canScrollVertically(-1)) onReachedTop();
            }
        };
        rv.addOnScrollListener(recyclerScrollListener);
    }

    /** Gắn vào NestedScrollView (dy>0 = cuộn xuống). */
    public void attachTo(NestedScrollView nsv) {
        if (attachedNestedScrollView == nsv && nestedScrollListener != null) return; // đã gắn rồi
        attachedNestedScrollView = nsv;
        nestedScrollListener = new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v,
                                       int scrollX, int scrollY, int oldX, int oldY) {
                // The delta is derived from the old and new positions, so scrolling from 300 to
                // 340 gives dy = 40 (down).
                int dy = scrollY - oldY;
                onScrollDelta(dy);
                if (!v.canScrollVertically(-1)) onReachedTop();
            }
        };
        // setOnScrollChangeListener replaces any listener already set on this NestedScrollView,
        // and detach() later clears it to null.
        nsv.setOnScrollChangeListener(nestedScrollListener);
    }

    /** Gỡ khỏi RecyclerView nếu đã gắn (null-safe + idempotent). */
    public void detachIfAttached(RecyclerView rv) {
        if (rv != null && attachedRecyclerView == rv && recyclerScrollListener != null) {
            detach();
        }
    }

    /** Gỡ khỏi mọi nguồn sự kiện & reset trạng thái. An toàn khi gọi nhiều lần. */
    public void detach() {
        if (attachedRecyclerView != null && recyclerScrollListener != null) {
            attachedRecyclerView.removeOnScrollListener(recyclerScrollListener);
        }
        if (attachedNestedScrollView != null && nestedScrollListener != null) {
            // The listener is cleared by setting null, not by removing one instance, so a listener
            // someone else set afterwards is also cleared.
            attachedNestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) null);
        }
        attachedRecyclerView = null;
        attachedNestedScrollView = null;
        recyclerScrollListener = null;
        nestedScrollListener = null;

        // Reset cuộn/animation & trạng thái
        accDownPx = 0;
        accUpPx = 0;

        if (target != null) {
            target.animate().cancel();
            target.clearAnimation();
            target.setTranslationY(0f);
        }
        if (shadow != null) {
            shadow.animate().cancel();
            shadow.clearAnimation();
            // With alwaysVisible the shadow ends up GONE; otherwise it ends VISIBLE. The target's
            // translation is reset to 0 in both cases.
            shadow.setVisibility(alwaysVisible ? View.GONE : View.VISIBLE);
        }
        isHidden = false;
    }

    // ===== Internal handlers =====
    private void onScrollDelta(int dy) {
        // While alwaysVisible is set, scroll deltas are ignored entirely, including accumulation.
        if (alwaysVisible) return;

        if (dy > 0) {
            // cuộn xuống → tích lũy và reset accUp
            accDownPx += dy;
            // A change of direction resets the opposite counter, so only uninterrupted scrolling
            // in one direction counts toward a threshold.
            accUpPx = 0;
            if (!isHidden && accDownPx >= hideThresholdPx) {
                accDownPx = 0;
                hide();
                if (scrollListeners != null) {
                    // accDownPx has already been reset, so the callback always receives 0 here.
                    // The same holds for accUpPx in the show paths.
                    scrollListeners.onResult(false,accDownPx);
                }

            }
        } else if (dy < 0) {
            // cuộn lên → tích lũy và reset accDown
            accUpPx += (-dy);
            accDownPx = 0;
            // Showing happens only while hidden, so repeated upward scrolls while visible do
            // nothing beyond accumulating.
            if (isHidden && accUpPx >= showThresholdPx) {
                accUpPx = 0;
                show();
                if (scrollListeners != null) {
                    scrollListeners.onResult(true,accUpPx);
                }

            }
        }
    }

    private void onReachedTop() {
        if (alwaysVisible) return;
        accDownPx = 0;
        accUpPx = 0;
        if (isHidden) {
            show();
            if (scrollListeners != null) {
                scrollListeners.onResult(true,accUpPx);
            }
        }
    }

    // ===== Animations =====
    /** Ẩn view (trượt xuống theo chiều cao view + ẩn shadow) */
    public void hide() {
        // isHidden is set before the animation runs, so scroll events during the slide see the new
        // state.
        isHidden = true;
        if (shadow != null) shadow.setVisibility(View.GONE);

        // Slide dọc: trượt xuống ra ngoài
        target.animate().cancel();
        // The slide distance is the target's height at call time. A view not yet laid out has
        // height 0 and will not move.
        target.animate()
                .translationY(target.getHeight())
                .setDuration(animDurationMs)
                .setInterpolator(interpolator)
                .withEndAction(() -> target.setTranslationY(target.getHeight()))
                .start();
    }

    /** Hiện view (trượt về vị trí ban đầu + hiện shadow) */
    public void show() {
        isHidden = false;
        if (shadow != null) shadow.setVisibility(View.VISIBLE);

        target.animate().cancel();
        target.animate()
                .translationY(0f)
                .setDuration(animDurationMs)
                .setInterpolator(interpolator)
                .withEndAction(() -> target.setTranslationY(0f))
                .start();
    }

    // ===== Utils =====
    private static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public void setTargetHideView(View view) {
        target = view;
    }

    /**
     * Unlike detach(), release() also drops the callback and the target, but it leaves the view
     * translations as they are. After release(), hide() and show() need a new target via
     * setTargetHideView.
     */
    public void release() {
        try {
            // Gỡ listener cuộn
            if (attachedRecyclerView != null && recyclerScrollListener != null) {
                attachedRecyclerView.removeOnScrollListener(recyclerScrollListener);
            }
        } catch (Exception ignored) { }

        try {
            if (attachedNestedScrollView != null && nestedScrollListener != null) {
                attachedNestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) null);
            }
        } catch (Exception ignored) { }

        // Hủy mọi animation trên target & shadow
        try {
            if (target != null) {
                target.animate().cancel();
                target.clearAnimation();
            }
        } catch (Exception ignored) { }

        try {
            if (shadow != null) {
                shadow.animate().cancel();
                shadow.clearAnimation();
            }
        } catch (Exception ignored) { }

        // Bỏ tham chiếu để GC thu hồi
        attachedRecyclerView = null;
        attachedNestedScrollView = null;
        recyclerScrollListener = null;
        nestedScrollListener = null;
        scrollListeners = null;
        target = null;

        accDownPx = 0;
        accUpPx = 0;
        isHidden = false;
    }
}
