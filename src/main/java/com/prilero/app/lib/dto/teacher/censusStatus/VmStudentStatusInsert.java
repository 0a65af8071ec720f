/*
 * Bundles a census to submit for one class date: the student rows, teacher presence and delay, two
 * descriptions and two SMS switches.
 */
package com.prilero.app.lib.dto.teacher.censusStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * @Package: com.prilero.app.lib.dto.teacher.censusStatus
 * @ClassName: VmStudentStatusInsert
 */
public class VmStudentStatusInsert {
    public List<VmStudentStatus> student_statuses = new ArrayList<>();
    public Integer class_date_id;
    public String teacher_description;
    public String session_description;
    /**
     * Primitive boolean, so it defaults to false and can't be null, unlike teacher_delay.
     */
    public boolean is_teacher_present;
    public Integer teacher_delay;
    /**
     * Both SMS flags default to true, so a caller must set them to false to turn them off.
     */
    public boolean is_send_sms = true;
    public boolean is_send_sms_class_activity = true;
}
