/*
 * Lowest and highest grade for one field; field_id defaults to 0.
 */
package com.prilero.app.lib.dto.student.grade;

public class VmFinalGradeMinMax {
    public Integer field_id;
    public Float min_grade;
    public Float max_grade;
    public VmFinalGradeMinMax(){
        field_id=0;
    }
}
