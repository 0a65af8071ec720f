/*
 * Statistics for one level of an exam: question count, percent, grades, the user's rank in the
 * level, and counts of true and false answers.
 */
package com.prilero.app.lib.dto.student.onlineExam;

public class VmStatsLevel {
    public int level_id;
    public float level_percent;
    public int level_question_count;
    public String level_title;
    public float level_grade;
    public float sum_got_grade;
    public float level_got_grade;
    public int user_id;
    public int rank_in_level;
    public int count_true_answer;
    public int count_false_answer;
}
