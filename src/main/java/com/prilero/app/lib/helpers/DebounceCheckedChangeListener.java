/*
 * Wraps a checked-change listener so that, once a state has been accepted, any toggle within
 * debounceTime of it is undone instead of forwarded; timing uses SystemClock.elapsedRealtime.
 */
package com.prilero.app.lib.helpers;

import android.os.SystemClock;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

public class DebounceCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    private static final long DEFAULT_DEBOUNCE_TIME = 500;
    private final CompoundButton.OnCheckedChangeListener listener;
    private final long debounceTime;

    private long lastChangeTime = 0;

    private Boolean lastStableChecked = null;

    private boolean ignoreProgrammaticChange = false;

    public DebounceCheckedChangeListener(OnCheckedChangeListener listener) {
        this(listener, DEFAULT_DEBOUNCE_TIME);
    }

    public DebounceCheckedChangeListener(OnCheckedChangeListener listener, long debounceTime) {
        this.listener = listener;
        this.debounceTime = debounceTime;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // With 500 ms: a change accepted at 1000 ms opens the window; an opposite toggle at 1300
        // ms is set back to the stored state and not forwarded; one at 1600 ms is accepted. The
        // revert re-enters this method, where setChecked with the already current value does not
        // notify again.
        long currentTime = SystemClock.elapsedRealtime();

        // The first event is always accepted and sets the baseline state and time.
        if (lastStableChecked == null) {
            // حالت اول بار
            lastStableChecked = isChecked;
            lastChangeTime = currentTime;

            if (listener != null) {
                listener.onCheckedChanged(buttonView, isChecked);
            }
        }
        else if (currentTime - lastChangeTime < debounceTime) {
            // بازگردانی به وضعیت قبلی
            buttonView.setChecked(lastStableChecked);
        }
        else {
            // زمان کافی گذشته - پردازش رویداد
            lastStableChecked = isChecked;
            lastChangeTime = currentTime;

            if (listener != null) {
                listener.onCheckedChanged(buttonView, isChecked);
            }
        }
    }
}
