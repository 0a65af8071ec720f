/*
 * Wraps a student's pre-registration list with the priority permission flags, the student name and
 * a date range; the list starts null.
 */
package com.prilero.app.lib.dto.student.preRegisterList;

import java.util.List;

public class VmStudentPreRegisterListData
{
    public List<VmStuPreRegList> pre_reg_list;
    public Boolean can_set_teacher_priority;
    public Boolean can_set_time_priority;
    public String student_name;
    public String from_date;
    public String to_date;
}
