/*
 * Success flag and message of an exam operation, plus loaded exam data.
 */
package com.prilero.app.lib.dto.student.onlineExam;

public class VmExamCrudResult {
    public Boolean succeed;
    public String message;
    public VmLoadExamData other_data;
}
