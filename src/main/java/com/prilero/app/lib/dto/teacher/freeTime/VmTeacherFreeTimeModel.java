/*
 * Describes one free-time slot by numeric ids and the matching display texts.
 */
package com.prilero.app.lib.dto.teacher.freeTime;

public class VmTeacherFreeTimeModel {
    public Integer id, term_id, teacher_id, institute_id, time_id, day_id;
    public String day_text;
    public String time_text;
    public String term_text;
    public String teacher_text;
    public String institute_text;

    /**
     * Only day_id and term_id start at 0; the other ids stay null until assigned.
     */
    public VmTeacherFreeTimeModel() {
        day_id = 0;
        term_id = 0;
    }
}
