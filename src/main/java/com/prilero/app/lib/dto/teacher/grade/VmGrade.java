/*
 * Pairs a father's name with a status string, both set by the constructor.
 */
package com.prilero.app.lib.dto.teacher.grade;

public class VmGrade {
    public String father_name;
    public String status;

    public VmGrade(String father_name, String status) {
        this.father_name = father_name;
        this.status = status;
    }
}
