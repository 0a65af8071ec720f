/*
 * Names a student who has not handed in a homework.
 */
package com.prilero.app.lib.dto.teacher.homework;

public class VmHomeworkNotSubmitted {
    public String full_name;
    public Integer student_id;

    @Override
    public String toString() {
        // With a null name the concatenation yields "null ", which the replace trims to a single
        // space.
        return (full_name + " ").replace("null", "");
    }
}
