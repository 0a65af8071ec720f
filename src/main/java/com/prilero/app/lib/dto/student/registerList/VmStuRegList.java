/*
 * Plain holder for one registration in a student's list: number, year, term, dates, branch, money
 * totals, introducer, student details, settlement and operator info, and its classes as
 * VmStuClassCode entries. Its toString builds one line from the registration fields followed by
 * the classes.
 */
package com.prilero.app.lib.dto.student.registerList;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class VmStuRegList {
    public Integer reg_id;
    /**
     * Starts empty; toString calls class_codes.toString() directly, so this list must not be set
     * to null before the object is printed.
     */
    public List<VmStuClassCode> class_codes = new ArrayList<>();
    public Integer reg_number;
    public String financial_year;
    public String term;
    public String date_fa;
    public String en_date;
    public String branch_name;
    public String area_title;
    public Long total_price;
    public Long discount_price;
    public Long total_tax;
    public Long payable_price;
    public Long paid_price;
    public Long remained_price;
    public String introducer;
    public String user_full_name;
    public String student_mobile;
    public String student_father_name;
    /**
     * Typed as Object, so toString prints whatever that value's own toString returns.
     */
    public Object description ;
    public Integer term_id;
    public Integer edit_count;
    public Boolean by_operator;
    public String by_operator_text;
    public String has_factor;
    public Integer user_id;
    public Boolean is_settlement;
    public Integer branch_id;
    public String is_settlement_text;
    public Integer financial_year_id;
    public Boolean is_last;

    /**
     * Explicit no-argument constructor; every field except class_codes starts null.
     */
    public VmStuRegList(){}

    /**
     * The class list prints in list form with each class through VmStuClassCode.toString, so two
     * classes give "[a, b]". The null replace runs over the whole string again, after the classes
     * have already blanked their own nulls.
     */
    @NonNull
    @Override
    public String toString() {
        return (reg_number +" "+ financial_year+ " " +term + " "+ date_fa+ " "+branch_name + " "+
                total_price +" "+total_tax +" "+discount_price+" "+payable_price +" "+paid_price +" "+
                user_full_name +" "+remained_price +" "+is_settlement_text+" "+ by_operator_text+" "+  introducer +" "+
                class_codes.toString()+" "+ description).replace("null","");
    }
}
