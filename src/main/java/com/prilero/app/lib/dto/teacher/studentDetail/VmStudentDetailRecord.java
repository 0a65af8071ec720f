/*
 * Pairs a student's user name, name and father name with that student's list of course records.
 */
package com.prilero.app.lib.dto.teacher.studentDetail;

import java.util.List;

public class VmStudentDetailRecord {
    public List<VmStudentDetailRecordList> list;
    public String student_user_name;
    public String student_name;
    public String student_father_name;
}
