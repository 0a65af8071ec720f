/*
 * Flattens one department, course and level row with its price, session count and allowed flag;
 * isSelected starts false while is_allowed starts null.
 */
package com.prilero.app.lib.dto.student.preRegister;

public class VmDepCourseLevel
{
    public Integer dep_id;
    public String dep_title;
    public Integer dep_order;

    public Integer course_id;
    public String course_title;

    public Integer level_id;
    public String level_title;
    public Integer level_order;

    public Long level_price;
    public Integer level_session_count;

    public Boolean is_allowed;
    public Boolean isSelected = false;


    /**
     * Joins ten fields, each followed by a space, then removes every occurrence of the text null,
     * so unset fields print empty: dep_id 3, level_id null and course_id 7 give 3, two spaces, 7.
     */
    @Override
    public String toString()
    {

        return (this.dep_id + " " + this.level_id + " "
                + this.course_id + " " + this.level_price + " "
                + this.level_session_count + " " + this.dep_title + " "
                + this.level_title+ " " + this.course_title + " "
                + this.dep_order + " " + this.level_order + " "
                ).replace("null", "");
    }
}
