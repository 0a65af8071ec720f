/*
 * Result statistics for an exam: status, rank, answer counts, final grade and grade range; every
 * number defaults to 0.
 */
package com.prilero.app.lib.dto.student.onlineExam;

public class VmExamStats {
    public String status;
    public int rank;
    public int true_count;
    public int false_count;
    public float final_grade;
    public int question_count=0;
    public int unanswer_count;
    public int not_checked_count;
    public float max_grade;
    public float min_grade;
    public float max_exam_grade;
}
