/*
 * Drops clicks that arrive within debounceTime of the last forwarded click, timed with
 * System.currentTimeMillis.
 */
package com.prilero.app.lib.helpers;

import android.view.View;

public class DebounceClickListenerHelpers implements View.OnClickListener {

    private static final long DEFAULT_DEBOUNCE_TIME = 1000;
    private final View.OnClickListener onClickListener;
    private long lastClickTime = 0;
    private final long debounceTime;

    public DebounceClickListenerHelpers(View.OnClickListener onClickListener) {
        this(onClickListener, DEFAULT_DEBOUNCE_TIME);

    }

    public DebounceClickListenerHelpers(View.OnClickListener onClickListener, long debounceTime) {
        this.onClickListener = onClickListener;
        this.debounceTime = debounceTime;
    }

    @Override
    public void onClick(View view) {
        long clickTime = System.currentTimeMillis();
        // The comparison is strict: with 1000 ms, a click exactly 1000 ms after the last forwarded
        // one is still dropped. Dropped clicks do not move the window.
        if (clickTime - lastClickTime > debounceTime) {
            lastClickTime = clickTime;
            onClickListener.onClick(view);
        }
    }
}
