/*
 * One level in a student's pre-registration listing, with price, discount, priority teacher and
 * priority times; priority_times starts null.
 */
package com.prilero.app.lib.dto.student.preRegisterList;

import java.util.List;

public class VmStuLevel
{
    public Integer level_id;
    public String department;
    public String course;
    public String level;
    
    public Long discount;
    public Long price;

    public String priority_time_text;
    public Integer priority_teacher_id ;
    public String priority_teacher ;
    public List<VmStuPriorityTime> priority_times  ;

    /**
     * Joins eight fields with spaces and strips every text null, so a missing teacher prints
     * empty; priority_teacher_id and priority_times are left out.
     */
    @Override
    public String toString()
    {
        return (this.level_id + " " + this.department + " "
                + this.course + " " + this.level + " "
                + this.discount + " " + this.price + " "
                + this.priority_teacher + " " + this.priority_time_text).replace("null", "");
    }
}
