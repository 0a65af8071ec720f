/*
 * Describes a class whose session content is shown: its code and code id, time, type, course,
 * department, level and teacher.
 */
package com.prilero.app.lib.dto.student.product;

public class VmSessionContentData
{
    public Integer class_code;
    public Integer class_code_id;
    public String class_time;
    public String class_type;
    public String course_name;
    public String dep_name;
    public String level_name;
    public String teacher;

    /**
     * Joins seven fields in an order different from their declaration, each followed by a space,
     * then strips every text null; class_code_id is left out.
     */
    @Override
    public String toString()
    {
        return (this.class_code + " "
                + this.teacher + " "
                + this.dep_name + " "
                + this.course_name + " "
                + this.level_name + " "
                + this.class_time + " "
                + this.class_type + " "
                ).replace("null", "");
    }
}
