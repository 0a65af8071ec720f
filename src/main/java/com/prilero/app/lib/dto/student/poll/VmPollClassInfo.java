/*
 * Carries the level, teacher and term titles that describe the class a poll is shown with.
 */
package com.prilero.app.lib.dto.student.poll;

public class VmPollClassInfo
{
    public String level_title;
    public String teacher_name;
    public String term_title;
}
