/*
 * Snapshot of a download's progress: the percent as a string, a completion flag and the request
 * object it belongs to.
 */
package com.prilero.app.lib.dto.common.downloadService;

public class VmDownloadProgress {
    public String percent;
    public boolean isComplete;
    public Object requestBody;

    public VmDownloadProgress(String percent, boolean isComplete, Object requestBody) {
        this.percent = percent;
        this.isComplete = isComplete;
        this.requestBody = requestBody;
    }
}
