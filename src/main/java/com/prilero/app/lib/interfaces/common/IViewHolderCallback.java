/*
 * Hands a RecyclerView.ViewHolder to the caller once it is ready.
 */
package com.prilero.app.lib.interfaces.common;

import androidx.recyclerview.widget.RecyclerView;

public interface IViewHolderCallback {
    void onViewHolderReady(RecyclerView.ViewHolder viewHolder);
}
