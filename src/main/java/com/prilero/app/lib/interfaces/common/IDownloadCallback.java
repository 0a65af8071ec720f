/*
 * Reports the okdownload EndCause when a download ends in error.
 */
package com.prilero.app.lib.interfaces.common;

import com.liulishuo.okdownload.core.cause.EndCause;

public interface IDownloadCallback {
    void onDownloadError(EndCause causes);
}
