/*
 * One exam question with its options, comprehension sub-questions, grade and negative grade,
 * descriptive answer, correction flags, send state, chosen and correct option numbers, and
 * subject.
 */
package com.prilero.app.lib.dto.student.onlineExam;

import com.prilero.app.lib.enums.DescriptiveAnswerTypes;
import com.prilero.app.lib.enums.ExamSendResultType;
import com.prilero.app.lib.enums.QuestionTypes;
import com.prilero.app.lib.enums.QuestionUsages;

import java.util.ArrayList;
import java.util.List;

public class VmExamQuestion {
    public int question_id;
    public short question_order;
    public String question_text;
    public QuestionTypes question_type;
    public QuestionUsages question_usage;
    public float grade;
    public float got_grade;
    public float negative_grade;
    public List<VmExamQuestionOption> options;
    public List<VmComprehension> comprehensions;

    public DescriptiveAnswerTypes descriptive_type;
    public String descriptive_answer = "";
    public String user_descriptive_answer = "";

    public boolean teacher_can_correct_this;
    public boolean system_correction;
    public boolean has_answer_file;
    public ExamSendResultType answer_sent_type = ExamSendResultType.None;
    /**
     * user_selected_option_no is a boxed Byte and can be null, unlike answer_option_no and
     * option_count, which default to 0.
     */
    public Byte user_selected_option_no;

    public byte answer_option_no;
    public byte option_count;

    public int subject_order;
    public int subject_id;
    public String subject;

    public boolean rtl;

    public VmExamQuestion()
    {
        // Both lists start empty, not null.
        options = new ArrayList<>();
        comprehensions = new ArrayList<>();
    }
}
