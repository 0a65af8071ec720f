/*
 * Describes one session content item as listed to a teacher, with an added selection flag.
 */
package com.prilero.app.lib.dto.teacher.sessionContent;

public class VmTeacherSessionContentItem {
    public Integer id;
    public Boolean isSelected;
    public Integer sessionId = 0;
    public String caption;
    public String download_link;
    public String access_time;
    public String file_group;
    public Boolean is_by_url;
    public String file_url;
    public Integer access_time_id;
    public Integer file_group_id;
    public Integer play_type;
    public Long file_size;

    /**
     * Starts the item unselected, not by URL, with play_type 0 and sessionId 0. The id, strings,
     * other ids and file_size stay null until set.
     */
    public VmTeacherSessionContentItem() {
        isSelected = false;
        is_by_url = false;
        play_type = 0;
    }
}
