/*
 * Callback that receives the position of the clicked item.
 */
package com.prilero.app.lib.interfaces.common;

public interface IItemClickListener {
    void onItemClick(int position);
}
