/*
 * Callback that receives the index of a clicked bar.
 */
package com.prilero.app.lib.interfaces.chart;

public interface IOnBarClickedListener {
    public void onBarClicked(int index);
}
