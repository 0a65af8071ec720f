/*
 * A homework submission and its grading: descriptions, voice file urls with delete flags, grade,
 * status, size limit, files and the ids of files to delete.
 */
package com.prilero.app.lib.dto.student.homework;

import java.util.ArrayList;
import java.util.List;

public class VmHomeworkResult {
    public VmHomeworkResult(){
        files=new ArrayList<>();
        // Both lists start empty, so adding files or ids needs no prior allocation.
        del_file_ids = new ArrayList<>();
    }
    public boolean is_student_del_voice_file;
    public String student_voice_url;
    public boolean is_teacher_del_voice_file;
    public String teacher_voice_url;
    public String student_description;
    public String teacher_description;
    public Float grade;
    public int status_id;
    public int max_file_size;
    public int homework_id;
    public int homework_result_id;

    public List<VmHomeworkFileSelected> files;
    public List<Integer> del_file_ids;
}
