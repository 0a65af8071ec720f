/*
 * One student's row on a final grade sheet, with names in two language variants, absence count,
 * class grade, per-field grades, acceptance status and rank.
 */
package com.prilero.app.lib.dto.student.grade;

import com.prilero.app.lib.enums.AcceptStatusTypes;

import java.util.ArrayList;
import java.util.List;

public class VmFinalGradeStudent {
    public VmFinalGradeStudent(){
        grades=new ArrayList<VmFinalGradeStudentGrades>();
    }
    public Integer id;
    public String name_fa;
    public String family_fa;
    public String father_name_fa;
    public String name_en;
    public String family_en;
    public String father_name_en;
    public Integer absent_count;
    public Float class_grade;
    /**
     * Each entry pairs a field_id with a grade; the list starts empty.
     */
    public List<VmFinalGradeStudentGrades> grades;
    public String student_user_name;
    /**
     * accept_status_text is a separate string and is not derived from this enum here.
     */
    public AcceptStatusTypes accept_status;
    public String accept_status_text;
    public String teacher_description;
    public Integer counter;
    public Integer rank;
    public Boolean is_grades_confirmed;
    public Boolean is_top;
    public String supervisor_description;
}
