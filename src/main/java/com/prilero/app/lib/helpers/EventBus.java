/*
 * Process-wide publish/subscribe hub reached through the getInstance singleton. post delivers an
 * event to each live listener on the calling thread, while postOnMain queues the same delivery on
 * the main looper. Listeners are held weakly, and cleared references are pruned during both
 * unregister and dispatch.
 */
package com.prilero.app.lib.helpers;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EventBus {

    private static EventBus instance;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Registering the same listener twice adds a second entry, so it receives each event twice;
     * unregister removes every copy.
     */
    private final List<WeakReference<EventListener>> listeners = new ArrayList<>();

    public static EventBus getInstance() {
        if (instance == null) instance = new EventBus();
        return instance;
    }

    public synchronized void register(EventListener listener) {
        listeners.add(new WeakReference<>(listener));
    }

    public synchronized void unregister(EventListener listener) {
        Iterator<WeakReference<EventListener>> it = listeners.iterator();
        while (it.hasNext()) {
            EventListener l = it.next().get();
            if (l == null || l == listener) {
                it.remove();
            }
        }
    }

    public void post(Object event) {
        dispatch(event, false);
    }

    public void postOnMain(Object event) {
        dispatch(event, true);
    }

    private void dispatch(Object event, boolean onMain) {
        Runnable task = () -> {
            synchronized (EventBus.this) {
                // Iterates a copy so that dead references can be removed from listeners mid-loop.
                // Listeners run while the bus lock is held, so register or unregister calls from
                // other threads wait.
                Iterator<WeakReference<EventListener>> it = new ArrayList<>(listeners).iterator();
                while (it.hasNext()) {
                    WeakReference<EventListener> ref = it.next();
                    EventListener l = ref.get();
                    if (l != null) {
                        l.onEvent(event);
                    } else {
                        listeners.remove(ref);
                    }
                }
            }
        };

        if (onMain) {
            mainHandler.post(task);
        } else {
            task.run();
        }
    }

    public interface EventListener {
        void onEvent(Object event);
    }
}
