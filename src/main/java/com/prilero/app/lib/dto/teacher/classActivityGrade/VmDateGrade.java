/*
 * Pairs a date string with a nullable Float grade.
 */
package com.prilero.app.lib.dto.teacher.classActivityGrade;

/**
 * @Package: com.prilero.app.lib.dto.teacher.classActivityGrade
 * @ClassName: VmDateGrade
 */
public class VmDateGrade {
    public String date;
    public Float grade;

}
