/*
 * Bundles a download URL with the ProgressBar and TextViews that show its progress and size, a
 * resume flag and the callback to notify. The URL and views are final and fixed per request, while
 * the resume flag and callback can change later.
 */
package com.prilero.app.lib.dto.common.downloadService;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.prilero.app.lib.interfaces.common.IDownloadCallback;

public class VmDownloadRequest {

    public final String url;
    public final ProgressBar progressBar;
    public final TextView txtProgress;
    public final TextView txtSize;
    public boolean isResume;
    /**
     * Not set by the constructor, so it starts at 0 until the caller assigns it.
     */
    public int position;

    public IDownloadCallback callback;


    public VmDownloadRequest(String url, ProgressBar progressBar,
                             TextView txtProgress, TextView txtSize,
                             boolean isResume, IDownloadCallback callback) {
        this.url = url;
        this.progressBar = progressBar;
        this.txtProgress = txtProgress;
        this.isResume = isResume;
        this.callback = callback;
        this.txtSize = txtSize;
    }
}
