/*
 * Runs an action on the main thread only once calls for the same key have stopped arriving for the
 * given delay.
 */
package com.prilero.app.lib.utilities;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class Debouncer {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Runnable> pending = new HashMap<>();

    /**
     * A new call cancels the key's pending action. For example, ("q",300,a) at 0 ms followed by
     * ("q",300,b) at 100 ms runs only b, at 400 ms.
     */
    public void debounce(String key, long delayMs, Runnable action) {
        Runnable existing = pending.remove(key);
        if (existing != null) {
            handler.removeCallbacks(existing);
        }

        Runnable wrapper = () -> {
            pending.remove(key);
            action.run();
        };

        pending.put(key, wrapper);
        handler.postDelayed(wrapper, delayMs);
    }

    public void cancelAll() {
        for (Runnable r : pending.values()) {
            handler.removeCallbacks(r);
        }
        pending.clear();
    }
}
