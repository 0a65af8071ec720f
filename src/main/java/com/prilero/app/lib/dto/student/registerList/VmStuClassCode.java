/*
 * Plain holder for one class within a student's registration list: codes, department, level,
 * course, teacher, dates in _en and _fa forms, price, discount and tax amounts, grade and pass
 * status. Its toString builds a space-separated line of the shown fields with nulls blanked.
 */
package com.prilero.app.lib.dto.student.registerList;

import androidx.annotation.NonNull;

import java.util.List;

public class VmStuClassCode {
    public Integer class_code_id;
    public Integer class_code;
    public String department;
    public String level;
    public Integer level_id;
    public String course;
    public String teacher;
    public String term;
    public String start_en;
    public String start_fa;
    public String end_en;
    public String end_fa;
    public String class_time;
    public String branch_name;
    public String grade;
    public Long class_discounts;
    public Long class_price;
    public Long class_tax;
    public String pass_status;
    public Boolean is_grades_confirmed;
    public List<String> hide_grades_reasons;

    /**
     * Explicit no-argument constructor; every field starts null.
     */
    public VmStuClassCode(){}

    /**
     * Only the _fa dates appear; course, ids, the _en dates and the grade flags and reasons are
     * left out. The replace removes every occurrence of the text null, so class_code 7 with a null
     * class_discounts gives "7 " then another space before class_price.
     */
    @NonNull
    @Override
    public String toString() {
        return ( class_code + " " + class_discounts + " " +class_price +" "+
                class_tax+" "+department + " " + level + " " + teacher+" "+
                start_fa + " " +end_fa+ " "+
                grade+ " " + pass_status + " " + class_time + " " + branch_name+ " " + term).replace("null","");
    }
}
