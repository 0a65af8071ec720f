/*
 * Groups an OkDownload DownloadTask with the EndCause it finished with and a count of bytes added,
 * as a plain mutable holder.
 */
package com.prilero.app.lib.dto.common.downloadService;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;

public class VmDownloadService {
    public DownloadTask task;
    public EndCause cause;
    public long increaseBytes;
}
