/*
 * Grade template with a pass grade, an absence allowance, a sum-method flag and its fields; only
 * fields is initialised, to an empty list.
 */
package com.prilero.app.lib.dto.student.grade;

import java.util.ArrayList;
import java.util.List;

public class VmFinalGradeTemplate {
    public VmFinalGradeTemplate(){
        fields=new ArrayList<VmFinalGradeTemplateField>();
    }
    public Integer class_code_id;
    public Float accept_grade;
    public Integer ins_id;
    /**
     * conditional_to is typed Object while conditional_from is Integer, so callers must check its
     * runtime type.
     */
    public Object conditional_to;
    public Boolean is_sum_method;
    public Integer conditional_from;
    public Integer allowed_absent_count;
    public List<VmFinalGradeTemplateField> fields;
}
