/*
 * One student's activity grades: id, name, average as text, sum as Float and the per-date grades.
 */
package com.prilero.app.lib.dto.teacher.classActivityGrade;

import java.util.List;

/**
 * @Package: com.prilero.app.lib.dto.teacher.classActivityGrade
 * @ClassName: VmActivityGradeStatus
 */
public class VmActivityGradeStatus {
    public Integer user_id;
    public String user_full_name;
    public String avg_grade;
    public Float sum_grade;
    /**
     * Not initialized, so it is null until assigned, unlike the lists in VmActivityGradeData.
     */
    public List<VmDateGrade> student_statuses;
}
