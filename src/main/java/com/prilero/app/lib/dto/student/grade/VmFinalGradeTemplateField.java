/*
 * One template field: two names, a max_value and an is_for_absent flag.
 */
package com.prilero.app.lib.dto.student.grade;

public class VmFinalGradeTemplateField {
    public Integer id;
    public String fa_field;
    public String en_field;
    public Float max_value;
    public Boolean is_for_absent;
}
