/*
 * Holds a census result: a list of daily grade rows, created empty, with the activity-grade
 * average kept as text and the sum as an integer.
 */
package com.prilero.app.lib.dto.student.census;

import com.prilero.app.lib.dto.student.grade.VmDailyGradeList;

import java.util.ArrayList;
import java.util.List;

public class VmCensusListData {
    public String avg_activity_grade;

    public List<VmDailyGradeList> list = new ArrayList<VmDailyGradeList>();

    public Integer sum_activity_grade;
}
