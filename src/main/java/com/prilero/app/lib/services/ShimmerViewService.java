/*
 * Temporarily replaces a set of existing views with shimmer placeholders inserted at the same
 * spots in their parents, then restores them. Both constructors call start(), which, for each
 * target with a parent, hides the target, inserts a shimmer container holding childLayoutId in its
 * place, starts the animation, records it in shimmerList and later copies the target's measured
 * size onto it. stop() and cancelImmediately() detach every recorded shimmer and fade the targets
 * back in, so shimmerList is the state linking insertion and removal. The activity is held weakly,
 * and bindLifecycle cancels on the owner's destroy event.
 */
package com.prilero.app.lib.services;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.LayoutRes;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.prilero.app.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ShimmerViewService {

    //ACTIVITY
    private final WeakReference<Activity> activityRef;
    //TARGET
    private final View[] targetViews;
    private final @LayoutRes int childLayoutId;
    //OTHER
    private final List<ShimmerFrameLayout> shimmerList = new ArrayList<>();
    private final List<Integer> widths = new ArrayList<>();
    private final List<Integer> heights = new ArrayList<>();

    private boolean isShimmering = false;

    public ShimmerViewService(Activity activity, View... targetViews) {
        this.activityRef = new WeakReference<>(activity);
        this.targetViews = targetViews;
        // Default child layout when no layout id is given.
        this.childLayoutId = R.layout.shimmer_view_text;
        start();
    }

    public ShimmerViewService(Activity activity, int childLayoutId, View... targetViews) {
        this.activityRef = new WeakReference<>(activity);
        this.targetViews = targetViews;
        this.childLayoutId = childLayoutId;
        start();
    }


    /**
     * Starts shimmer effect on all target views.
     * Each target may be replaced by a shimmer layout.
     */
    public void start() {
        // The flag is set before the activity and target checks, so an early return still blocks a
        // later start() until stop() or cancelImmediately() clears it.
        if (isShimmering) return;
        isShimmering = true;

        Activity activity = activityRef.get();
        if (activity == null || targetViews == null || targetViews.length == 0) return;

        shimmerList.clear(); // Reset previous shimmer layouts

        for (int i = 0; i < targetViews.length; i++) {
            View targetView = targetViews[i];
            ViewGroup parent = (ViewGroup) targetView.getParent();
            // Targets without a parent are skipped, so shimmerList may hold fewer entries than
            // targetViews.
            if (parent == null) continue;

            int index = parent.indexOfChild(targetView);
            LayoutInflater inflater = LayoutInflater.from(activity);

            //Inflate shimmer layout with shimmer child, then add shimmer container to parent
            View parentForShimmer = inflater.inflate(R.layout.custom_public_shimmer, parent, false);
            ShimmerFrameLayout shimmerFrameLayout = parentForShimmer.findViewById(R.id.shimmer_view_container);
            View childForShimmer = LayoutInflater.from(activity).inflate(childLayoutId, shimmerFrameLayout, false);
            shimmerFrameLayout.addView(childForShimmer);


            // Hide target and show shimmer
            targetView.setVisibility(View.GONE);

            // Inserting at the target's old index puts the shimmer where the target was and pushes
            // the target one position later; a target at index 2 moves to 3 with the shimmer at 2.
            parent.addView(parentForShimmer, index);
            shimmerFrameLayout.startShimmer();
            shimmerList.add(shimmerFrameLayout);

            // Size the shimmer like the target once the target has been measured
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    targetView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            // The listener removes itself on its first call so the size is copied
                            // once. A zero width or height leaves the inflated layout params
                            // unchanged, and returning true lets the frame draw.
                            targetView.getViewTreeObserver().removeOnPreDrawListener(this);
                            int width = targetView.getWidth();
                            int height = targetView.getHeight();
                            if (width > 0 && height > 0) {
                                shimmerFrameLayout.getLayoutParams().width = width;
                                shimmerFrameLayout.getLayoutParams().height = height;
                                shimmerFrameLayout.requestLayout();
                            }

                            return true;
                        }
                    });
                }
            });

        }


    }


    public void stop() {
        if (!isShimmering) return;
        isShimmering = false;

        Activity activity = activityRef.get();
        // Without the activity, stop() returns after clearing the flag and leaves the shimmers
        // attached.
        if (activity == null) return;
        for (ShimmerFrameLayout shimmer : shimmerList) {
            ViewGroup container = (ViewGroup) shimmer.getParent();
            if (container != null) {
                container.removeView(shimmer);
            }
            shimmer.stopShimmer();
        }
        // Every target fades in, including any skipped in start() for lacking a parent.
        for (View view : targetViews) {
            AnimationService.fadeInViewsSequentially(200, view);
        }
        shimmerList.clear();
        widths.clear();
        heights.clear();
    }

    /**
     * Unlike stop(), this needs no activity and ignores the flag, so it also runs after the
     * activity has been collected or when nothing is shimmering.
     */
    public void cancelImmediately() {
        for (ShimmerFrameLayout shimmer : shimmerList) {
            shimmer.stopShimmer();
            ViewGroup parent = (ViewGroup) shimmer.getParent();
            if (parent != null) {
                parent.removeView(shimmer);
            }
        }
        shimmerList.clear();
        for (View view : targetViews) {
            AnimationService.fadeInViewsSequentially(200, view);
        }
        widths.clear();
        heights.clear();
        isShimmering = false;
    }


    public List<ShimmerFrameLayout> getShimmerLayouts() {
        // Returns the internal list itself, so callers see it emptied by the next stop() or
        // cancelImmediately().
        return shimmerList;
    }


    public void bindLifecycle(LifecycleOwner owner) {
        owner.getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            public void onDestroy() {
                cancelImmediately();
            }
        });
    }

}
