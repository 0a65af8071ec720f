/*
 * One student's status within a session census, used both in VmClassCensusStatus.list and in
 * VmStudentStatusInsert.student_statuses.
 */
package com.prilero.app.lib.dto.teacher.censusStatus;

/**
 * @Package: com.prilero.app.lib.dto.teacher.censusStatus
 * @ClassName: VmStudentStatus
 */
public class VmStudentStatus {
    public Integer user_id;
    public String user_full_name;
    public String full_name;
    public String father_name;
    public String date;
    public Boolean is_present;
    public Boolean is_auto_census;
    public String description;
    /**
     * delay and class_activity_grade start at 0 and 0.0, so they are non-null on a new object; the
     * other wrapper fields start null.
     */
    public Integer delay = 0;
    public Double class_activity_grade = 0.0;
    public Boolean is_selected_for_sms;
    public String supervisor_description;
}
