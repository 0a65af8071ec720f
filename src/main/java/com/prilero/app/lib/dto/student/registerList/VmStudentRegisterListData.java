/*
 * Plain holder for a student's registration list with its date range, student name and a
 * first_time_reg_list flag; reg_list starts empty rather than null.
 */
package com.prilero.app.lib.dto.student.registerList;

import java.util.ArrayList;
import java.util.List;

public class VmStudentRegisterListData {

    public Boolean first_time_reg_list ;
    public String from_date;
    public String to_date;
    public String student_name;
    public List<VmStuRegList> reg_list = new ArrayList<>();
}
