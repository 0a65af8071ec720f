/*
 * Pairs an int position with one PdfQuestionCustom instance.
 */
package com.prilero.app.lib.dto.student.onlineExam;

import com.prilero.app.lib.customView.exam.PdfQuestionCustom;

public class VmMultiplePdf {
    public int position;
    public PdfQuestionCustom multipleCustom;
}
