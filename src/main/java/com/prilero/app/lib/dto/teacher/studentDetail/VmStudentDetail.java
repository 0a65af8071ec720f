/*
 * Holds a student's user id, full name and father name.
 */
package com.prilero.app.lib.dto.teacher.studentDetail;

public class VmStudentDetail {
    public Integer user_id;
    public String user_full_name;
    public String father;

    /**
     * Prints only the two name fields, so user_id never appears in the text.
     */
    @Override
    public String toString() {
        return "VmStudentDetail{" +
                "user_full_name='" + user_full_name + '\'' +
                ", father='" + father + '\'' +
                '}';
    }
}
