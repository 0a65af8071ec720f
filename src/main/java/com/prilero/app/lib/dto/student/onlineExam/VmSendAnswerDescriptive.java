/*
 * A typed answer text with exam, question, comprehension and holding ids.
 */
package com.prilero.app.lib.dto.student.onlineExam;

public class VmSendAnswerDescriptive {
    public int exam_id;
    public int question_id;
    public int comprehension_id;
    public String answer_text;
    public int holding_id;
}
