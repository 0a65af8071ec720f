/*
 * Groups daily grade rows with a text average and a Float sum; the list and average start empty,
 * the sum null.
 */
package com.prilero.app.lib.dto.student.grade;

import java.util.ArrayList;
import java.util.List;

public class VmDailyGradesData {
    public VmDailyGradesData(){
        list=new ArrayList<>();
        avg_activity_grade="";
    }
    public List<VmDailyGradeList> list;
    public String avg_activity_grade;
    public Float sum_activity_grade;
}
