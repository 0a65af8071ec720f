/*
 * Describes one exam holding: ids, class code, title, integer type codes, level, difficulty and
 * random as text, question count, minutes and a start time string.
 */
package com.prilero.app.lib.dto.teacher.exam;

/**
 * @Package: com.prilero.app.lib.dto.teacher.exam
 * @ClassName: VmTeacherExamHoldings
 */
public class VmTeacherExamHoldings {
    public Integer holding_id;
    public Integer exam_code;
    public Integer class_code_id;
    public String class_code;
    public String exam_title;
    /**
     * exam_type and holding_type are plain Integer codes; no enum limits their values here.
     */
    public Integer exam_type;
    public Integer holding_type;
    public String level;
    public String difficulty;
    public String random;
    public Integer question_count;
    public Integer time_minutes;
    public String start_time;
}
