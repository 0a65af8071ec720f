/*
 * A chosen option given by id and by number, with a checked flag, plus exam, question,
 * comprehension and holding ids.
 */
package com.prilero.app.lib.dto.student.onlineExam;

public class VmSendAnswerMultiChoice {
    public int exam_id;
    public int question_id;
    public int option_id;
    public boolean option_no_checked;
    public int option_no;
    public int comprehension_id;
    public int holding_id;
}
