/*
 * Describes one get-level row. It holds the exam, status with its color and text, request dates,
 * level and term, teacher and grade, and branch and applicant department. It also holds holding
 * ids, interview details, price, age and student identity fields.
 */
package com.prilero.app.lib.dto.common.onlineGetLevels;

public class VmOnlineGetLevelsList {


    public Integer id;
    public Integer exam_id;
    public String exam_title;
    public Integer status;
    public String color;
    public String status_text;
    public String request_date;
    public String en_request_date;
    public String level;
    public String term;
    public Integer teacher_id;
    /**
     * This is a Float, so it can hold a fractional grade or null.
     */
    public Float exam_grade;
    /**
     * branch_id, department_applicant_id, en_interview_date and the student_* fields are typed
     * Object. They accept whatever value type is supplied, so use needs a type check.
     */
    public Object branch_id;
    public String branch;
    public Object department_applicant_id;
    public String department_applicant;
    public Integer holding_id;
    public Integer holding_result_id;
    public Boolean get_level_by_personnel;
    public String get_level_by_personnel_text;
    public Boolean is_interview_required;
    public Boolean is_interview_in_person;
    public String is_interview_in_person_text;
    public String interview_date;
    public Object en_interview_date;

    public Boolean is_interview_started;
    /**
     * This is an Integer, while VmLevelExamList keeps its price as a Long.
     */
    public Integer price;
    public String age;
    public String teacher_name;
    public String user_full_name;
    public Integer user_id;
    public Boolean is_archived;
    public String tracking_description;
    public Object student_name;
    public Object student_family;
    public Object student_birth_date;

}
