/*
 * Ties a picked File to a ProgressBar, two TextViews named percent and size, and a metadata
 * string. All five values are set only through the constructor.
 */
package com.prilero.app.lib.dto.common.filePicker;

import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;

public class VmSelectedFilePicker {
    public File file;
    public ProgressBar progressBar;
    public TextView percent;
    public TextView size;
    public String meta_data;
    public VmSelectedFilePicker(File file, ProgressBar progressBar, TextView percent, TextView size, String meta_data){
        this.file=file;
        this.progressBar=progressBar;
        this.percent=percent;
        this.size=size;
        this.meta_data=meta_data;
    }
}
