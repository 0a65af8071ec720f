/*
 * One exam for a dashboard widget; start and end stay strings, so nothing here parses or orders
 * times.
 */
package com.prilero.app.lib.dto.personnel.dashboard.widgets;

public class VmExamWidget {
    public String start;
    public String holding_type;
    public String class_code;
    public String level;
    public String end;
    public String exam_title;
    public Integer participant_count;
    public Integer exam_code;
}
