/*
 * Holds a file's download link, empty rather than null by default, and an is_access_link flag that
 * starts null.
 */
package com.prilero.app.lib.dto.student.file;

public class VmFileDownloadInfo {
    public String download_link = "";
    public Boolean is_access_link;
}
