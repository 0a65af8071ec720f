/*
 * One answer option with its order, its text and flags for whether it is selected and whether it
 * is correct.
 */
package com.prilero.app.lib.dto.student.onlineExam;

public class VmExamQuestionOption {
    public int option_id;
    public int question_id;
    public int comprehension_id;
    public byte order;
    public String text;
    public boolean is_user_selected;
    public boolean is_true_answer;

    /**
     * Formats the given arguments rather than this option's fields; (2, "B") gives "order: 2
     * text:B".
     */
    public String toS(byte order, String text){
        return "order: " + order + " text:" + text;
    }
}
