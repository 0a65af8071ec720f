/*
 * One homework entry in a list: deadline, teacher, status, grade, result id, class details and
 * attached files.
 */
package com.prilero.app.lib.dto.student.homework;

import java.util.ArrayList;
import java.util.List;

public class VmHomeworkListData {
    public VmHomeworkListData(){
        // Only files is created, so teacher_voice_urls stays null until assigned; check it before
        // iterating.
        files=new ArrayList<>();
    }

    public Integer id;
    public String title;
    public String description;
    public String deadline_date;
    public String deadline_time;
    public Integer session_number;
    public String teacher_full_name;
    public String status;
    public Integer status_id;
    /**
     * create_date and create_date_en are two separate strings, and neither is derived from the
     * other here.
     */
    public String create_date;
    public String create_date_en;
    public Boolean is_expired;
    public Float grade;
    public String teacher_description;
    public Integer hw_result_id;
    public Integer class_code;
    public String level_title;
    public String class_time;

    public List<VmHomeworkFile> files;
    public List<VmHomeworkFileSelected> teacher_voice_urls;
}
