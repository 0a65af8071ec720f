/*
 * Holds a class's schedule: its VmClassDateList sessions plus ids and names for time, type, level,
 * room, teacher, term and salary method.
 */
package com.prilero.app.lib.dto.teacher.classDate;

import java.util.ArrayList;
import java.util.List;

public class VmClassDate {
    public List<VmClassDateList> data_list = new ArrayList<>();
    public  Integer class_time_id;
    public  Integer class_type_id;
    public  Integer level_id;
    public  Integer class_room_id;
    public Integer  teacher_id;
    /**
     * Starts as an empty string; data_list is the only other field with a non-null default.
     */
    public String class_code = "";
    public String term_name;
    public String level_name;
    public Integer calculate_salary_method;
    public String allow_census_date;
}
