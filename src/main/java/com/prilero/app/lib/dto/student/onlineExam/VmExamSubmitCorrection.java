/*
 * Carries all questions, a holding id and a correction result id; the question list starts empty.
 */
package com.prilero.app.lib.dto.student.onlineExam;

import java.util.ArrayList;
import java.util.List;

public class VmExamSubmitCorrection {
    public List<VmExamQuestion> all_questions;
    public int holding_id;

    public int correction_res_id;

    public VmExamSubmitCorrection(){
        all_questions = new ArrayList<>();
    }
}
