/*
 * One pre-registration as listed for a student: branch and student details, term, price breakdown,
 * edit count, number, id and dates, settlement and operator flags with their texts, gender, and
 * the chosen levels. levels starts as an empty list, while every other field starts null.
 */
package com.prilero.app.lib.dto.student.preRegisterList;

import java.util.ArrayList;
import java.util.List;

public class VmStuPreRegList
{
    public String branch_name;
    public String user_full_name;
    public String student_mobile;
    public String student_father_name;
    public Integer user_id;
    public Integer term_id;
    public String term;

    public Long total_price;
    public Long discount_price;
    public Long payable_price;
    public Long paid_price;
    public Long remained_price;
    public Integer edit_count;

    public Integer pre_reg_number;
    public Integer pre_reg_id;
    public String date_fa;
    public String en_date;

    public Boolean is_settlement;
    public String is_settlement_text;
    public Boolean by_operator;
    public String by_operator_text;

    public String gender;
    public List<VmStuLevel> levels = new ArrayList<>();


    /**
     * Joins thirteen scalar fields and then the levels list, whose toString wraps each VmStuLevel
     * string in brackets, and strips every text null, including any left inside the level strings.
     * by_operator prints as true or false, or as empty when null. levels must be non-null here,
     * since toString is called on it directly.
     */
    @Override
    public String toString()
    {
        return (this.pre_reg_number + " " + this.term + " "
                + this.date_fa + " " + this.branch_name + " "
                + this.discount_price + " " + this.payable_price + " "
                + this.paid_price + " " + this.student_mobile + " "
                + this.user_full_name  + " "
                + this. by_operator_text +" "
                + this. total_price  +" "
                + this. remained_price  +" "
                + this. by_operator  +" "
                + this. levels.toString()
                ).replace("null", "");
    }
}
