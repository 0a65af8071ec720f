/*
 * Bundles a final grade sheet: student rows, per-field min and max grades, settings, class info
 * and the template held in grade_tmeplate.
 */
package com.prilero.app.lib.dto.student.grade;

import java.util.ArrayList;
import java.util.List;

public class VmFinalGradeData {
    /**
     * Only the two lists are created here; the other members stay null.
     */
    public VmFinalGradeData(){
        students=new ArrayList<VmFinalGradeStudent>();
        min_max_grades=new ArrayList<VmFinalGradeMinMax>();
    }
    public List<VmFinalGradeStudent> students;
    public List<VmFinalGradeMinMax> min_max_grades;
    public VmStudentSetting settings;
    public Boolean has_field;
    public Boolean has_grade_template;
    public VmFinalGradeClassInfo class_info;
    public VmFinalGradeTemplate grade_tmeplate;
}
