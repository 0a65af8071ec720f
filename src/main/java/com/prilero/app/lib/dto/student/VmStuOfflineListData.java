/*
 * One offline session row, whose toString joins day, date, time, number and type.
 */
package com.prilero.app.lib.dto.student;

public class VmStuOfflineListData {
    public Integer session_id;
    public Integer session_number;
    public String date;
    public String day;
    public String time;
    public String type;
    public String teacher_name;
    public Integer level_id;
    public Boolean is_offline_training;

    @Override
    public String toString() {
        // Each field is followed by a space, then every "null" text is cut out. For example, day
        // Mon, date null, time 10:00, number 3 and type null give "Mon  10:00 3  ". teacher_name,
        // level_id and the offline flag are left out.
        return (day + " "
                + date + " "
                + time + " "
                + session_number + " "
                + type + " ")
                .replace("null","");
    }
}
