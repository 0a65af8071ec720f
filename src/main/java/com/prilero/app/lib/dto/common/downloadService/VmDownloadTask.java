/*
 * Describes one file to download: an integer id, the source URL, the target file name, a type
 * string and the directory to save into, all set together by the constructor.
 */
package com.prilero.app.lib.dto.common.downloadService;

import java.io.File;

public class VmDownloadTask {
    public int downloadId;
    public String url;
    public String fileName;
    public String type;
    public File saveDir;

    public VmDownloadTask(int downloadId, String url, String fileName, String type, File saveDir) {
        this.downloadId = downloadId;
        this.url = url;
        this.fileName = fileName;
        this.type = type;
        this.saveDir = saveDir;
    }
}
