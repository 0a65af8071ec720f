/*
 * Guards a touch listener against rapid repeated presses by timing only ACTION_DOWN with
 * SystemClock.elapsedRealtime.
 */
package com.prilero.app.lib.helpers;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/**
 * Limits DOWN events to one per debounceTime; all other actions always reach the wrapped
 * listener.
 */
public class DebounceTouchListenerHelpers implements View.OnTouchListener {

    private static final long DEFAULT_DEBOUNCE_TIME = 500;
    private final View.OnTouchListener onTouchListener;
    private long lastTouchTime = 0;
    private final long debounceTime;

    public DebounceTouchListenerHelpers(View.OnTouchListener onTouchListener) {
        this(onTouchListener, DEFAULT_DEBOUNCE_TIME);
    }

    public DebounceTouchListenerHelpers(View.OnTouchListener onTouchListener, long debounceTime) {
        this.onTouchListener = onTouchListener;
        this.debounceTime = debounceTime;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        long touchTime = SystemClock.elapsedRealtime();

        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            // A DOWN within debounceTime of the last accepted DOWN returns true without
            // forwarding, so it is consumed and lastTouchTime stays put. For example, with 500 ms,
            // DOWNs at 1000 ms and 1400 ms give only the first to the wrapped listener.
            if (touchTime - lastTouchTime < debounceTime) {
                return true;
            }
            lastTouchTime = touchTime;
        }

        return onTouchListener.onTouch(v, event);
    }
}
