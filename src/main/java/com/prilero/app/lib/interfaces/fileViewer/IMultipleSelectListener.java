/*
 * Selection callback that receives an ImageView and its position.
 */
package com.prilero.app.lib.interfaces.fileViewer;

import android.widget.ImageView;

public interface IMultipleSelectListener {
    void onSelect(ImageView view, int position);
}
