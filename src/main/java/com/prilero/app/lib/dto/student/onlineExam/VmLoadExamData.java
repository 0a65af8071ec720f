/*
 * Data for running an exam for one student: exam type, level flag, PDF url, option label style and
 * labels, questions, remaining time and class info.
 */
package com.prilero.app.lib.dto.student.onlineExam;

import com.prilero.app.lib.enums.ExamTypes;
import com.prilero.app.lib.enums.MultiChoiceLabels;

import java.util.ArrayList;
import java.util.List;

public class VmLoadExamData {
    public int student_id;
    public String student_ncode;
    public ExamTypes exam_type;
    public boolean for_get_level;
    public String pdf_url;
    public MultiChoiceLabels ops_label;
    public String student_name;
    public List<VmExamQuestion> questions;
    public List<String> ops_label_array;
    /**
     * remained_seconds is a double, so it can carry fractional seconds.
     */
    public double remained_seconds;
    public VmLoadExamClassData class_info;

    public VmLoadExamData(){
        questions = new ArrayList<>();
        class_info = new VmLoadExamClassData();
        ops_label_array = new ArrayList<>();
    }
}
