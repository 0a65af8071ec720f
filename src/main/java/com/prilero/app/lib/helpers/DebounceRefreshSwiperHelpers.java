/*
 * Forwards a pull-to-refresh at most once per debounceTime and manages the spinner itself: each
 * forwarded refresh hides it after debounceTime, and each dropped one hides it at once.
 */
package com.prilero.app.lib.helpers;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class DebounceRefreshSwiperHelpers implements SwipeRefreshLayout.OnRefreshListener {

    private static final long DEFAULT_DEBOUNCE_TIME = 5000;
    private final SwipeRefreshLayout.OnRefreshListener onRefreshListener;
    private final SwipeRefreshLayout swipeRefreshLayout;
    private final long debounceTime;
    private long lastClickTime = 0;

    public DebounceRefreshSwiperHelpers(SwipeRefreshLayout swipeRefreshLayout, SwipeRefreshLayout.OnRefreshListener onRefreshListener) {
        this(swipeRefreshLayout, onRefreshListener, DEFAULT_DEBOUNCE_TIME);
    }

    public DebounceRefreshSwiperHelpers(SwipeRefreshLayout swipeRefreshLayout, SwipeRefreshLayout.OnRefreshListener onRefreshListener, long debounceTime) {
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.onRefreshListener = onRefreshListener;
        this.debounceTime = debounceTime;
    }

    @Override
    public void onRefresh() {
        long clickTime = System.currentTimeMillis();
        if (clickTime - lastClickTime > debounceTime) {
            lastClickTime = clickTime;
            onRefreshListener.onRefresh();
            // The spinner is cleared on the layout's own handler after the full debounceTime (5000
            // ms by default), whether or not the wrapped refresh has finished by then.
            swipeRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }, debounceTime);
        } else {
            // Rejected swipe: hide the spinner the gesture showed, without calling the wrapped
            // listener.
            swipeRefreshLayout.setRefreshing(false);
        }
    }
}
