/*
 * Holds one row of a daily grade list and renders its main fields as one space-separated line,
 * with unset fields printed as empty text.
 */
package com.prilero.app.lib.dto.student.grade;

import com.prilero.app.lib.enums.StuCensusStatusTypes;

public class VmDailyGradeList {
    public String day;
    public String date;
    public String time;
    public Integer session_state;
    public String session_state_text;
    public String session_title;
    public String description;
    public Integer delay;
    public String teacher_name;
    public String room;
    public StuCensusStatusTypes status;
    public Float class_activity_grade;
    public Integer number;
    public Integer id;
    public VmDailyGradeList(){
        // Number starts at 0 rather than null, while every other field stays null until set.
        number=0;
    }
    @Override
    public String toString(){
        String str=day + " " + date + " " + time + " " + teacher_name + " " + session_title + " " + session_state_text + " "
                + delay + " " + description  + " " + room + " " + class_activity_grade + " ";

        // Replacing the text "null" blanks out unset fields, but the separating spaces stay: "Sat
        // null 10:00" becomes "Sat  10:00".
        str=str.replace("null","");
        return str;
    }
}
