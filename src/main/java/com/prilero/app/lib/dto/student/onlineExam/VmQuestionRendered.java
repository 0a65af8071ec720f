/*
 * Pairs a RenderQuestionCustom view with its int index, both passed to the single constructor.
 */
package com.prilero.app.lib.dto.student.onlineExam;

import com.prilero.app.lib.customView.exam.RenderQuestionCustom;

public class VmQuestionRendered {
    public RenderQuestionCustom questionCustom;
    public int index;

    public VmQuestionRendered(RenderQuestionCustom questionCustom, int index) {
        this.questionCustom = questionCustom;
        this.index = index;
    }
}
