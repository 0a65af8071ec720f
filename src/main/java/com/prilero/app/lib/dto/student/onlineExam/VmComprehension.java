/*
 * One sub-question held in an exam question's comprehensions list, with its options, type, answer
 * mode, grades, send state and descriptive answers.
 */
package com.prilero.app.lib.dto.student.onlineExam;

import com.prilero.app.lib.enums.ComprehenstionQTypes;
import com.prilero.app.lib.enums.DescriptiveAnswerTypes;
import com.prilero.app.lib.enums.ExamSendResultType;

import java.util.ArrayList;
import java.util.List;

public class VmComprehension {
    public int comp_id;
    public short order;
    public String question_text = "";
    public ComprehenstionQTypes comp_type;

    public List<VmExamQuestionOption> options;

    public DescriptiveAnswerTypes desc_type;
    /**
     * answer_sent_type starts as None rather than null.
     */
    public ExamSendResultType answer_sent_type = ExamSendResultType.None;

    public int question_id;
    public float grade;
    public float got_grade;
    public boolean teacher_can_correct_this;
    public boolean has_answer_file;

    public String descriptive_answer = "";
    public String user_descriptive_answer = "";//show what user answered for himself

    public VmComprehension(){
        options = new ArrayList<>();
    }

    /**
     * Returns an empty string when user_descriptive_answer has been set to null, so callers get
     * non-null text.
     */
    public String getUserDescriptiveAnswer() {
        return user_descriptive_answer == null ? "" : user_descriptive_answer;
    }
}
