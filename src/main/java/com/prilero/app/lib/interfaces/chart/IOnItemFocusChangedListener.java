/*
 * Callback that receives the position of the item now in focus.
 */
package com.prilero.app.lib.interfaces.chart;

public interface IOnItemFocusChangedListener {
    void onItemFocusChanged(int currentPosition);
}
