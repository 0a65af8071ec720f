/*
 * One grade for one field, keyed by field_id; both may be null.
 */
package com.prilero.app.lib.dto.student.grade;

public class VmFinalGradeStudentGrades {
    public Integer field_id;
    public Float grade;
}
