/*
 * Callback that receives the index of the point that gained focus.
 */
package com.prilero.app.lib.interfaces.chart;

public interface IOnPointFocusedListener {
    public void onPointFocused(int index);
}
