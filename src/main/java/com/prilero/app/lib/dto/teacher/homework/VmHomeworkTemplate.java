/*
 * Describes a homework template with its session number, deadline day, file count and size, texts
 * and files.
 */
package com.prilero.app.lib.dto.teacher.homework;

import com.prilero.app.lib.dto.student.homework.VmHomeworkFileSelected;

import java.util.ArrayList;
import java.util.List;

public class VmHomeworkTemplate {
    public Integer id, session_number, deadline_day, file_count, files_size;
    public String title, description, level_title;
    public List<VmHomeworkFileSelected> files = new ArrayList<>();

    /**
     * id starts at 0 rather than null; the other Integer fields stay null.
     */
    public VmHomeworkTemplate() {
        id = 0;
    }
}
