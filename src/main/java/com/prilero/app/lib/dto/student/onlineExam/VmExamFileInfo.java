/*
 * One exam answer file: its id, file type and url.
 */
package com.prilero.app.lib.dto.student.onlineExam;

import com.prilero.app.lib.enums.ExamAnswerFileTypes;

public class VmExamFileInfo {
    public int file_id;
    public ExamAnswerFileTypes file_type;
    public String file_url;
}
