/*
 * A priority time slot: time id and text, week day number and text, optional start and end span
 * strings, and isHeader, which starts false. The getters return the public fields unchanged.
 */
package com.prilero.app.lib.dto.student.preRegisterList;

public class VmStuPriorityTime
{
    public Integer time_id;
    public String time_text;
    public Integer week_day_number;
    public String week_day_text;
    public String start_time_span;
    public String end_time_span;
    public Boolean isHeader = false;

    /**
     * Leaves every field null except isHeader, which keeps its false default.
     */
    public VmStuPriorityTime(){}

    /**
     * Sets the four slot fields; the start and end spans stay null and isHeader stays false.
     */
    public VmStuPriorityTime(Integer time_id, String time_text, Integer week_day_number, String week_day_text) {
        this.time_id = time_id;
        this.time_text = time_text;
        this.week_day_number = week_day_number;
        this.week_day_text = week_day_text;
    }

    public Integer getTimeId() {
        return time_id;
    }

    public String getTimeText() {
        return time_text;
    }

    public Integer getWeekDayNumber() {
        return week_day_number;
    }

    public String getWeekDayText() {
        return week_day_text;
    }
}
