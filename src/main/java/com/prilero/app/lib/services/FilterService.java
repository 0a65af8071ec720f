/*
 * Filters a list as the user types. The TextWatcher waits for an 800 ms pause in typing, then
 * matches each item's toString() against the query, ignoring case. A private backup copy, taken at
 * construction or set through updateList, is written back into the caller's list before each
 * match.
 */
package com.prilero.app.lib.services;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;

import java.util.ArrayList;
import java.util.List;

public class FilterService<T> {

    public interface FilterCallback<T> {
        void onFilterResult(List<T> filteredList);   // Returns filtered data
    }

    /**
     * Bound to the main looper, so filtering and the callback run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable workRunnable;

    private final List<T> mainList;     // Backup list
    private final List<T> itemList;     // Caller's list, reset to the backup on each filter
    private final FilterCallback<T> callback;

    public FilterService(List<T> itemList, FilterCallback<T> callback) {
        this.itemList = itemList;
        this.mainList = new ArrayList<>();
        this.mainList.addAll(itemList);
        this.callback = callback;
    }

    // Provide TextWatcher that filters after typing pauses
    public TextWatcher getTextWatcher() {
        return new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke cancels the pending filter, so only the last text in a burst is
                // filtered.
                if (workRunnable != null)
                    handler.removeCallbacks(workRunnable);

                workRunnable = () -> {
                    filterList(s.toString());
                };

                handler.postDelayed(workRunnable, 800); // adjustable "pause" delay
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        };
    }

    // ---- INTERNAL FILTER LOGIC ----
    private void filterList(String query) {
        List<T> filtered = new ArrayList<>();

        // Restores the caller's list to the full backup every time, whatever the query.
        itemList.clear();
        itemList.addAll(mainList);

        for (var item : itemList) {
            var toString = item.toString().toLowerCase();
            // For example, the query " Ali " matches an item whose text is "alice smith".
            if (toString.trim().contains(query.toLowerCase().trim())) {
                filtered.add(item);
            }
        }

        // return filtered list to user
        if (query.trim().isEmpty())
            callback.onFilterResult(mainList);
        else
            callback.onFilterResult(filtered);
    }

    // Replace the backup list with the given items
    public void updateList(List<T> list) {
        // Only the backup changes; the caller's list is refreshed at the next filter run.
        mainList.clear();
        mainList.addAll(list);
    }

}
