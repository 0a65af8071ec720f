/*
 * One class session row with the same fields as VmClassDateList plus is_holiday, but with flags as
 * primitive booleans, session_number as Integer, and no toString.
 */
package com.prilero.app.lib.dto.teacher.classdates;

import com.prilero.app.lib.enums.SessionStatusTypes;

/**
 * @Package: com.prilero.app.lib.dto.teacher.classdates
 * @ClassName: VmClsDtList
 */
public class VmClsDtList {
    public Integer date_id;
    public String date;
    public String day;
    public Integer day_id;
    public String time;
    public String start_time;
    public String end_time;
    public Integer delay;
    public String teacher;
    public String teacher_present;
    public String status;
    public String class_type;
    public SessionStatusTypes status_id;
    public String class_room;
    public String class_code;
    public Integer class_code_id;
    public String dep_name;
    public String course_name;
    public String level_name;
    public Integer id;
    public String en_date;
    public String term;
    public Integer session_edu_content;
    /**
     * Integer here, where VmClassDateList uses Object.
     */
    public Integer session_number;
    public Integer time_id;
    public Integer teacher_id;
    /**
     * Primitive flags default to false and can't hold null, so an unset value reads as false.
     */
    public boolean is_teacher_present;
    public boolean is_auto_census;
    public boolean is_confirmed_teacher_conflict;
    public boolean is_confirmed_holiday;
    public Integer level_id;
    public boolean can_start_online_training;
    public boolean can_teacher_upload_session_content;
    public Integer class_type_id;
    public String teacher_description;
    public String session_description;
    public Integer class_room_id;
    public Integer offline_session_file_count;
    public String branch_title;
    public Integer term_id;
    /**
     * is_holiday has no counterpart in VmClassDateList.
     */
    public boolean is_holiday;
    public boolean is_present;
    public boolean is_allowed_census;
    public boolean is_settlement;
    public boolean is_for_me;
}
