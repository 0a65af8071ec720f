/*
 * Exam and holding ids with all questions and a correction result id, which the constructor sets
 * to 0; the list starts empty.
 */
package com.prilero.app.lib.dto.student.onlineExam;

import java.util.ArrayList;
import java.util.List;

public class VmFinishExam {
    public int exam_id;
    public int holding_id;
    public List<VmExamQuestion> all_questions;
    public int correction_res_id;

    public VmFinishExam(){
        all_questions = new ArrayList<>();
        correction_res_id = 0;
    }
}
