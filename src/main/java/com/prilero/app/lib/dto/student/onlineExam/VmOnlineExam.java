/*
 * One online exam listing: ids, codes, branch, title, security key, dates, type and label codes,
 * duration, price text, and flags for correction, payment, state viewing, randomness and
 * is_for_get_level.
 */
package com.prilero.app.lib.dto.student.onlineExam;

public class VmOnlineExam {

    public Integer exam_id;
    public Integer exam_code;
    /**
     * level and teacher are typed Object, so their runtime type depends on what is assigned.
     */
    public Object level;
    public String branch;
    public Integer branch_id;
    public Object teacher;
    public java.lang.String exam_title;
    public Integer holding_id;
    public Integer class_code;
    public java.lang.String security_key;
    public java.lang.String start_date;
    public java.lang.String start_date_en;
    public java.lang.String expire_date;
    public java.lang.Integer exam_type;
    public java.lang.Integer ops_label;
    public java.lang.Integer exam_time_minutes;
    public java.lang.String exam_time_minutes_text;

    public java.lang.Boolean is_correctable;
    public java.lang.Boolean is_free;
    public java.lang.Boolean is_paid;
    public java.lang.String exam_price;
    public java.lang.Boolean can_see_state;
    public java.lang.Boolean is_random;
    public java.lang.Boolean is_for_get_level;
}
