/*
 * Holds the values of one session content item being created or edited. Captions, links and the
 * URL default to empty, ids and numbers to zero, and access_time and file_group start null.
 */
package com.prilero.app.lib.dto.teacher.sessionContent;

public class VmNewContentCreate {
    public String access_time;
    public String file_group;
    public String caption = "";
    public String download_link = "";
    public String file_url = "";
    public Integer access_time_id = 0;
    public Integer file_group_id = 0;
    public Integer id = 0;
    public Integer session_id = 0;
    public Integer play_type = 0;
    public Boolean is_by_url = false;
    public Long file_size = 0L;
}
