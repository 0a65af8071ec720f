/*
 * Describes one student's submission of a homework under review: ids, texts, the grade and
 * teacher's note, the files, ids of files to delete, a teacher voice entry and a java.io.File.
 */
package com.prilero.app.lib.dto.teacher.homework;

import com.prilero.app.lib.dto.student.homework.VmHomeworkFileSelected;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VmTeacherHomeworkList {
    public Integer homework_id, status_id, student_id, homework_result_id, session_number, max_file_size;
    public String student_name, homework_title, submit_time, student_description, class_code, level, class_time, file_meta_data, student_photo;
    public Float grade;
    public String teacher_description;

    public List<VmHomeworkFileSelected> files = new ArrayList<>();
    public List<Integer> del_file_ids = new ArrayList<>();

    public VmHomeworkFileSelected teacher_voice;
    public File file;

    public VmTeacherHomeworkList() {
        // Sets non-null defaults: max_file_size 512000 is 500 × 1024 bytes, grade starts at 0.0
        // and teacher_description empty.
        max_file_size = 512000; //500 kb
        grade = 0F;
        teacher_description = "";
    }

    @Override
    public String toString() {
        // Joins the summary fields with spaces and removes every "null"; a default grade prints as
        // "0.0", so it always shows unless set to null.
        return (homework_title + " " + student_name + " " + submit_time + " " + student_description + " " + grade + " " + teacher_description + " " + file_meta_data + " " + class_code + " " + level + " " + class_time + " " + session_number + " ").replace("null", "");
    }
}
