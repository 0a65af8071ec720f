/*
 * One scheduled session of a class, with display strings, ids, nullable Boolean flags and a
 * SessionStatusTypes status; toString joins a subset of the text fields into one line.
 */
package com.prilero.app.lib.dto.teacher.classDate;

import com.prilero.app.lib.enums.SessionStatusTypes;

public class VmClassDateList {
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
    /**
     * status_id is typed as SessionStatusTypes, while the separate status field is a plain String.
     */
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
     * Object here, where VmClsDtList uses Integer for the same name.
     */
    public Object session_number;
    public Integer time_id;
    public Integer teacher_id;
    /**
     * Boolean wrappers, so each flag can be null as well as true or false.
     */
    public Boolean is_teacher_present;
    public Boolean is_auto_census;
    public Boolean is_confirmed_teacher_conflict;
    public Boolean is_confirmed_holiday;
    public Integer level_id;
    public Boolean can_start_online_training;
    public Boolean can_teacher_upload_session_content;
    public Integer class_type_id;
    public String teacher_description;
    public String session_description;
    public Integer class_room_id;
    public Integer offline_session_file_count;
    public String branch_title;
    public Integer term_id;
    public Boolean is_allowed_census;
    public Boolean is_settlement;
    public Boolean is_present;
    public Boolean is_for_me;

    /**
     * Joins twenty fields in a fixed order, each followed by one space, and then removes every
     * "null" substring, so null fields become empty but keep their spaces. For example, date "X"
     * with all else null gives "X" followed by twenty spaces. The replace also strips "null"
     * inside real text, so a description "nullable" shows as "able". Ids, flags and status_id are
     * left out.
     */
    @Override
    public String toString() {
        return (date + " " +
                day + " " +
                time + " " +
                delay + " " +
                teacher + " " +
                teacher_present + " " +
                status + " " +
                class_type + " " +
                class_room + " " +
                class_code + " " +
                dep_name + " " +
                level_name + " " +
                en_date + " " +
                term + " " +
                start_time + " " +
                end_time + " " +
                teacher_description + " " +
                session_description + " " +
                offline_session_file_count + " " +
                branch_title + " "
        ).replace("null","");
    }
}
