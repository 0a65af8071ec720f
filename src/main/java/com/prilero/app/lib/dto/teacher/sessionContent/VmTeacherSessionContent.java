/*
 * Bundles one session's content items with its level name, class code and session number.
 */
package com.prilero.app.lib.dto.teacher.sessionContent;

import java.util.List;

public class VmTeacherSessionContent {
    public List<VmTeacherSessionContentItem> list;
    public String level_name;
    public String class_code;
    public Integer session_number;
}
