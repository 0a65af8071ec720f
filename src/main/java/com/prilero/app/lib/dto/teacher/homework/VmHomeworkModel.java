/*
 * Holds a homework being written: ids, text fields, a deadline, the chosen contacts, attached
 * files and the ids of files to delete.
 */
package com.prilero.app.lib.dto.teacher.homework;

import com.prilero.app.lib.dto.student.homework.VmHomeworkFileSelected;

import java.util.ArrayList;
import java.util.List;

public class VmHomeworkModel {
    public Integer id, class_code_id, session_id, template_id;
    public String title, description, deadline_date, deadline_time;
    public List<VmHomeworkContact> contacts = new ArrayList<>();
    public List<VmHomeworkFileSelected> files = new ArrayList<>();
    public List<Integer> del_file_ids = new ArrayList<>();
    public Integer max_file_size;

    /**
     * Only title and description default to empty strings; the Integer ids and max_file_size stay
     * null until set.
     */
    public VmHomeworkModel() {
        title = "";
        description = "";
    }
}
