/*
 * One offline content item: its session, file group, access time, caption, download link and file
 * size.
 */
package com.prilero.app.lib.dto.teacher.offlineContent;

public class VmTeacherOfflineContentList {
    public Integer id;
    public Integer session_number;
    public Integer file_group_id;
    public String file_group;
    public Integer access_time_id;
    public String caption;
    public String access_time;
    public String download_link;
    public Integer file_size;
}
