/*
 * Describes one course record of a student: identity, department, level, course, term, branch,
 * class code, session count, grade status and final grade.
 */
package com.prilero.app.lib.dto.teacher.studentDetail;

public class VmStudentDetailRecordList {
    public String user_name;
    public Integer user_id;
    public String user_full_name;
    public String father_name;
    public String grade_status;
    public String is_top_stu;
    public String dep;
    public String level;
    public String course;
    public Integer session_count;
    public String final_grade;
    /**
     * Both description fields are typed Object, so they accept a value of any type.
     */
    public Object supervisor_description;
    public Object teacher_description;
    public Integer class_code_id;
    public String class_code;
    public String term;
    public String branch_title;
}
