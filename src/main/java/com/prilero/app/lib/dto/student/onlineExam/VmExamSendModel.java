/*
 * Exam, question, holding and comprehension ids for one exam request.
 */
package com.prilero.app.lib.dto.student.onlineExam;

public class VmExamSendModel {
    public int exam_id;
    public int question_id;
    public int holding_id;
    public int comprehension_id;
}
