/*
 * Binds one item's data to its view at a given position.
 */
package com.prilero.app.lib.interfaces;

import android.view.View;

import androidx.annotation.NonNull;

import java.util.List;

public interface ItemBinder<T> {
    void bind(View itemView, T item, int position);

    /**
     * The payload-aware overload ignores payloads and falls back to the full bind.
     */
    default void bind(View itemView, T item, int position, @NonNull List<Object> payloads) {
        bind(itemView, item, position);
    }
}
