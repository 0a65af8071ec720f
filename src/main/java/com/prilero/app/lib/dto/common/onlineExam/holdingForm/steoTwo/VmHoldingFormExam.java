/*
 * Summarizes one exam: id, title, code, question count and exam type.
 */
package com.prilero.app.lib.dto.common.onlineExam.holdingForm.steoTwo;

public class VmHoldingFormExam {

    public Integer id;
    public String title;
    public Integer code;
    public Integer question_count;
    public Integer exam_type;


}
