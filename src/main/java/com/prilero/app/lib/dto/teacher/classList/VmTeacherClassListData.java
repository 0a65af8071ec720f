/*
 * One class in a teacher's class list, with term, branch, level and schedule fields, and a
 * toString that builds a one-line summary.
 */
package com.prilero.app.lib.dto.teacher.classList;

public class VmTeacherClassListData {

    public Integer term_id;
    public String term_name;
    /**
     * An Integer here, but a String in VmClassDateList and VmClsDtList.
     */
    public Integer class_code;
    public Integer branch_id;
    public Integer level_id;
    public String level_name;
    public String dep_name;
    public String branch_name;
    public String online;
    public String start_date;
    public String end_date;
    public String class_type;
    public String class_time;
    public String class_title;
    public Integer class_code_id;

    /**
     * Joins eleven fields, each followed by a space, then strips every "null" substring, so a null
     * field leaves only its space. For example, class_code 12 with all else null gives two spaces,
     * "12", then nine spaces. The ids other than class_code are left out.
     */
    @Override
    public String toString() {
        return (
                        term_name + " "
                        + branch_name + " "
                        + class_code + " "
                        + dep_name + " "
                        + level_name + " "
                        + start_date + " "
                        + end_date + " "
                        + class_type + " "
                        + class_time + " "
                        + online + " "
                        + class_title + " "
        ).replace("null","");
    }
}
