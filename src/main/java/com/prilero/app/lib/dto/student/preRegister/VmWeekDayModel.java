/*
 * Pairs a time slot id and text with a week day number and text, set through the constructor and
 * read through getters that return the public fields unchanged.
 */
package com.prilero.app.lib.dto.student.preRegister;

public class VmWeekDayModel {
    /**
     * Being the only constructor, it stops Java from adding a no-argument one, so every instance
     * supplies all four values.
     */
    public VmWeekDayModel(Integer time_id, String time_text, Integer week_day_number, String week_day_text) {
        this.time_id = time_id;
        this.time_text = time_text;
        this.week_day_number = week_day_number;
        this.week_day_text = week_day_text;
    }

    public Integer time_id;
    public String time_text;
    public Integer week_day_number;
    public String week_day_text;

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
