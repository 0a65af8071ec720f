/*
 * Shows a placeholder list of shimmering rows in a recycler while a real content view is hidden,
 * then swaps them back. Construction calls start(), which fills the recycler with shimmerCount
 * rows, each wrapping a fresh inflation of the given layout. stop() fades the real view in after a
 * delay, reStart() restarts the rows already there, and cancelImmediately() drops the adapter at
 * once. The isShimmering flag is shared by all of these and makes start, reStart and stop act only
 * in the matching state. bindLifecycle ties release() to the owner's destroy event, after which
 * the view fields are null.
 */
package com.prilero.app.lib.services;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.prilero.app.R;
import com.prilero.app.lib.adapter.PublicRecyclerViewAdapter;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.interfaces.common.IViewHolderCallback;

import java.util.ArrayList;
import java.util.List;

public class ShimmerService {


    private ExpandableRecycler shimmerRecycler;
    private View viewToVisible;
    private final int shimmerId;
    PublicRecyclerViewAdapter<Integer> adapter;
    /**
     * Defaults to 20, but every constructor overwrites it; the four-argument one passes 5.
     */
    public Integer shimmerCount = 20;
    public boolean isShimmering = false;
    private LifecycleOwner lifecycleOwner;
    private LifecycleObserver lifecycleObserver;

    public ShimmerService(
            ExpandableRecycler shimmerRecycler,
            @LayoutRes int shimmerId,
            Activity activity,
            View viewToVisible
    ) {
        this(shimmerRecycler, shimmerId, activity, viewToVisible, 5);
    }

    public ShimmerService(
            ExpandableRecycler shimmerRecycler,
            @LayoutRes int shimmerId,
            Activity activity,
            View viewToVisible,
            Integer shimmerCount
    ) {
        this.shimmerRecycler = shimmerRecycler;
        this.viewToVisible = viewToVisible;
        this.shimmerId = shimmerId;
        this.shimmerCount = shimmerCount;
        start();
    }

    /**
     * Builds the items 0 to shimmerCount-1; only their count matters, since the row binder ignores
     * the item value. A zero or negative count gives an empty list and so no rows.
     */
    private List<Integer> createList() {
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < shimmerCount; i++) {
            list.add(i);
        }
        return list;
    }

    public void start() {
        if (isShimmering) return;
        isShimmering = true;
        Context context = shimmerRecycler.getContext();

        viewToVisible.setVisibility(View.GONE);
        adapter = new PublicRecyclerViewAdapter<>(createList(), R.layout.custom_public_shimmer, (holderView, position, item) -> {
            // Each bind inflates a new copy of shimmerId with no parent and adds it to the row's
            // container, so the placeholder content comes from shimmerId while the row frame comes
            // from custom_public_shimmer.
            View view = LayoutInflater.from(context).inflate(shimmerId, null);
            ShimmerFrameLayout container = holderView.findViewById(R.id.shimmer_view_container);

            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
            container.startShimmer();
        });
        shimmerRecycler.setAdapter(adapter);
        shimmerRecycler.setVisibility(View.VISIBLE);
        shimmerRecycler.setScrollingEnabled(false);
        shimmerRecycler.setLayoutManager(new LinearLayoutManager(context));
    }

    public void reStart() {
        // Needs an adapter from an earlier start() and a preceding stop(); it does not rebuild the
        // adapter, it only restarts the animation on the existing rows.
        if (adapter != null && !isShimmering) {
            isShimmering = true;
            viewToVisible.setVisibility(View.GONE);
            shimmerRecycler.setVisibility(View.VISIBLE);
            if (adapter.getItemCount() > 0) {
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    PublicService.getViewHolderAt(shimmerRecycler, i, new IViewHolderCallback() {
                        @Override
                        public void onViewHolderReady(RecyclerView.ViewHolder holder) {
                            ShimmerFrameLayout shimmerFrameLayout = holder.itemView.findViewById(R.id.shimmer_view_container);
                            shimmerFrameLayout.startShimmer();
                        }
                    });
                }
            }
        }

    }

    public void stop() {
        // A recycler that is already GONE, for example after cancelImmediately(), makes stop() a
        // no-op and leaves isShimmering as it is.
        if (isShimmering && shimmerRecycler.getVisibility() != View.GONE) {
            isShimmering = false;
            // Swap the shimmer for the real view after a 600 ms delay
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                // release() may null the recycler during the 600 ms wait; this guard keeps the
                // delayed swap from failing.
                // A start() or reStart() during the wait keeps the new shimmer in place.
                if (null == shimmerRecycler || isShimmering) return;
                AnimationService.fadeOutViewsSequentially(200, shimmerRecycler);
                shimmerRecycler.setElevation(-5);
                AnimationService.fadeInViewsSequentially(100, viewToVisible);
            }, 600);
        }
    }


    /**
     * Unlike stop(), this hides the recycler synchronously and leaves viewToVisible's visibility
     * untouched.
     */
    public void cancelImmediately() {
        isShimmering = false;
        shimmerRecycler.setAdapter(null);
        shimmerRecycler.setVisibility(View.GONE);
    }

    public void bindLifecycle(LifecycleOwner owner) {
        if (owner == null) return;

        lifecycleOwner = owner;

        lifecycleObserver = new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            public void onDestroy() {
                release();
            }
        };

        lifecycleOwner.getLifecycle().addObserver(lifecycleObserver);
    }

    public boolean isShimmering() {
        return isShimmering;
    }

    public void release() {
        // Runs cancelImmediately() first because it dereferences shimmerRecycler, which is nulled
        // below.
        cancelImmediately();

        if (lifecycleOwner != null && lifecycleObserver != null) {
            lifecycleOwner.getLifecycle().removeObserver(lifecycleObserver);
        }

        lifecycleOwner = null;
        lifecycleObserver = null;
        shimmerRecycler = null;
        viewToVisible = null;
    }
}
