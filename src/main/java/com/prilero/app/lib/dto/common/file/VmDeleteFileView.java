/*
 * Pairs an ImageView delete button with an integer id; it has no behaviour.
 */
package com.prilero.app.lib.dto.common.file;

import android.widget.ImageView;

public class VmDeleteFileView {
    public ImageView deleteBtn;
    public int id;
}
