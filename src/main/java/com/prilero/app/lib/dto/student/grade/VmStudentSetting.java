/*
 * Titles for grade outcomes plus two flags; every field starts null, and top_title may stay null.
 */
package com.prilero.app.lib.dto.student.grade;

public class VmStudentSetting{
    public String conditional_title;
    public String pass_title;
    public String fail_title;
    public String top_title;//Can be null
    public String unknown_title;
    public Boolean use_farsi_titles;
    public Boolean calc_tops_by_system;
}
