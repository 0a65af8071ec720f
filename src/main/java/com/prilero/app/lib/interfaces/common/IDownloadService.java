/*
 * Hooks for an okdownload DownloadTask: its start with a block count, progress with offset,
 * length, percent and thread count, and the finish with the final file.
 */
package com.prilero.app.lib.interfaces.common;

import com.liulishuo.okdownload.DownloadTask;

import java.io.File;

public interface IDownloadService {
    void onStart(DownloadTask task, int blockNum);
    void onProgress(DownloadTask task, long currentOffset, int totalLength, double progressPercent, int activeThredNumber);
    void onDownloadFinished(DownloadTask task, File finalFile, int totalDownloadedThread);
}
