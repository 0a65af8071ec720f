/*
 * Heads a class's offline content with its code, level and session number, plus the item list.
 */
package com.prilero.app.lib.dto.teacher.offlineContent;

import java.util.List;

public class VmTeacherOfflineContent {
    public String class_code;
    public String level_name;
    public Integer session_number;

    public List<VmTeacherOfflineContentList> list;
}
