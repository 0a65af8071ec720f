/*
 * Holds a get-level request: user, branch, department, term, exam, institute, age, interview
 * choices, bank and price.
 */
package com.prilero.app.lib.dto.common.onlineGetLevels.requestOnlineGetLevels;

public class VmRequestGetLevels {
    public Integer user_id;
    /**
     * branch_id and dep_id default to 1, and the last flag defaults to false; the other boxed
     * fields start null.
     */
    public Integer branch_id = 1;
    public Integer dep_id = 1;
    public Integer term_id;
    public Integer exam_id;
    public Integer institute_id;
    public Integer age;
    public String interview_date;
    /**
     * interview_time_id, sel_bank_id and price_before_pay are primitives, so they start at 0 and
     * can't be null.
     */
    public int interview_time_id;
    public int sel_bank_id; //bank id
    public long price_before_pay;
    public Boolean is_online_interview;
    public Boolean determine_interview_time_by_student = false;
}
