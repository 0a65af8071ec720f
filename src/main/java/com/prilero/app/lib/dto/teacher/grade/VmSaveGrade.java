/*
 * Bundles a class code id with the final-grade entries of its students; the list starts empty.
 */
package com.prilero.app.lib.dto.teacher.grade;

import com.prilero.app.lib.dto.student.grade.VmFinalGradeStudent;

import java.util.ArrayList;
import java.util.List;

public class VmSaveGrade {
    public Integer class_code_id;
    public List<VmFinalGradeStudent> students = new ArrayList<>();
}
