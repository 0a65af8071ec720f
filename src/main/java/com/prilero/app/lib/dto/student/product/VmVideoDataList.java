/*
 * One class session listed for video, with its ids, class code, date, day, times, level, term and
 * teacher.
 */
package com.prilero.app.lib.dto.student.product;

public class VmVideoDataList
{
    public Integer id;
    public Integer session_number;
    public Integer session_id;
    public Integer class_code ;
    public Integer class_code_id;

    public String session_date;
    public String session_day;
    public String farsi_class_time ;
    public String time;
    public String level;
    public String term_title;
    public String teacher ;

    /**
     * Joins seven fields, each followed by a space, and strips every text null; the three ids,
     * farsi_class_time and term_title are left out.
     */
    @Override
    public String toString()
    {
        return (this.session_date + " "
                + this.session_day + " "
                + this.class_code + " "
                + this.level + " "
                + this.teacher + " "
                + this.time + " "
                + this.session_number+ " "
                ).replace("null", "");
    }
}
