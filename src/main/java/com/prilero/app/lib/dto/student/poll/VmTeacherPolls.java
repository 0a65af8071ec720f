/*
 * Links a poll id to one teacher's class, identified by teacher, class code, term, level and
 * branch.
 */
package com.prilero.app.lib.dto.student.poll;

public class VmTeacherPolls
{
    public String user_full_name;
    public Integer user_id;

    public Integer class_code;
    public Integer class_code_id;

    public String term_title;
    public Integer term_id;

    public String level_title;
    public String banch_name;
    public Integer poll_id;

}
