/*
 * Class code, teacher and level, held as private strings that are each initialised to empty text.
 */
package com.prilero.app.lib.dto.student.onlineExam;

public class VmLoadExamClassData {
    private String class_code;
    private String teacher;
    private String level;

    public VmLoadExamClassData(){
        class_code = "";
        teacher = "";
        level = "";
    }
}
