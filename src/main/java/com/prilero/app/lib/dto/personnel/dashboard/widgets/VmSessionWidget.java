package com.prilero.app.lib.dto.personnel.dashboard.widgets;

/**
 * One class session for the dashboard, with identifiers, attendance counts, teacher status,
 * homework link, and date and time kept as strings.
 */
public class VmSessionWidget {
    public Integer session_number;
    public String time;
    public Boolean is_teacher_present;
    public Integer session_id;
    public Integer present_count;
    public Boolean is_confirmed;
    public String level;
    public String class_code;
    /**
     * homework_id and has_homework are separate nullable fields, so either one can be set without
     * the other.
     */
    public Integer homework_id;
    public Integer class_code_id;
    public String term_name;
    public String class_number;
    public Integer teacher_delay_mins;
    public Integer absent_count;
    public String session_date;
    public Boolean has_homework;
    public Boolean is_auto_census;
    public String holding_type;
    public String teacher;
}
