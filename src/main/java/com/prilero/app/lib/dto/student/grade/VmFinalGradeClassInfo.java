/*
 * Class details for a final grade sheet; level and teacher default to empty strings, code to 0.
 */
package com.prilero.app.lib.dto.student.grade;

public class VmFinalGradeClassInfo {
    public Integer branch_id;
    public Integer level_id;
    public String level;
    public String term;
    public Integer teacher_id;
    public String teacher;
    public Integer code;
    public VmFinalGradeClassInfo(){
        level="";
        teacher="";
        code=0;
    }
}
