/*
 * Holds one ins membership: its key, credit, title and logo, active flags for the student,
 * personnel and teacher roles, and account, expiry and installment flags.
 */
package com.prilero.app.lib.dto.common.insSelector;

public class VmInsMembers {
    public Integer ins_id;
    public String ins_key;
    public String ins_credit;
    public String ins_title;
    public String ins_logo;

    public Boolean is_student;
    public Boolean is_student_active;
    public String student_text;

    public Boolean is_personnel;
    public Boolean is_personnel_active;

    public Boolean is_teacher;
    public Boolean is_teacher_active;

    public Boolean is_active;
    public Boolean is_expired;
    /**
     * These three flags default to false and sending_doc_result to an empty instance, so they are
     * non-null even when never filled. The other Boolean fields start as null and must be checked
     * before unboxing.
     */
    public Boolean has_overdue_installment=false;
    public Boolean is_ins_debtor=false;
    public Boolean has_installment=false;
    public Boolean is_manager;

    public VmSendAndReviewingDocument sending_doc_result=new VmSendAndReviewingDocument();
    public Integer ins_type;

}
