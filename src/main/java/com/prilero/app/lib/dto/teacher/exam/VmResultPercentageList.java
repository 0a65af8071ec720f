/*
 * One student's result, overall and per level: grades, percent, answer and question counts, and
 * rank.
 */
package com.prilero.app.lib.dto.teacher.exam;

/**
 * @Package: com.prilero.app.lib.dto.teacher.exam
 * @ClassName: VmResultPercentageList
 */
public class VmResultPercentageList {
    /**
     * Defaults to an empty string, while every other field here starts null.
     */
    public String user_name = "";
    public Integer user_id;
    public Float level_grade;
    public Float level_got_grade;
    /**
     * Stored as given; nothing here derives it from level_got_grade and level_grade.
     */
    public Float level_percent;
    public Integer level_question_count;
    public Integer count_true_answer;
    public Integer count_false_answer;
    public String level_title;
    public Integer question_count;
    public Float sum_got_grade;
    public Integer level_id;
    public Integer rank_in_level;
}
