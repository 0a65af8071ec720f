/*
 * Receives download progress updates as VmDownloadProgress values.
 */
package com.prilero.app.lib.interfaces.common;

import com.prilero.app.lib.dto.common.downloadService.VmDownloadProgress;

public interface IDownloadProgress {
    void onChanged(VmDownloadProgress progress);
}
