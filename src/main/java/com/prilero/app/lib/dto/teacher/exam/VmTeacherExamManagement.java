/*
 * One student's row in an exam's results: status, grade, answer counts, device and IP counts,
 * rank, start and end strings, entrance count and a correctable flag.
 */
package com.prilero.app.lib.dto.teacher.exam;

/**
 * @Package: com.prilero.app.lib.dto.teacher.exam
 * @ClassName: VmTeacherExamManagement
 */
public class VmTeacherExamManagement {
    public Integer exam_id;
    public Integer user_id;
    public Integer holding_result_id;
    public String user_full_name;

    public String status;
    public Double grade;
    public Integer device_count;
    public Integer ip_count;
    public Integer true_count;
    public Integer false_count;
    public Integer unanswer_count;
    public Integer rank;
    public String start;
    public String end;
    public Integer entrance_count;
    public Integer question_count;
    /**
     * Like every field here, these are nullable wrappers with no default value, so a fresh object
     * holds null in each.
     */
    public Integer not_checked_count;
    public Boolean is_correctable;
}
