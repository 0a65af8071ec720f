/*
 * Plain data holder for one class code: ids, level and capacity counts, schedule and term text,
 * attendance-mode flags, price and teacher. Every field is public and boxed, so any may be null
 * until filled.
 */
package com.prilero.app.lib.dto.common.classCodeDetails;

import java.util.List;

public class VmClassCodeDetails {
    public Integer class_code_id, class_code, level_id,
            pre_level_id, capacity, session_count, reg_count, class_number, dep_id;
    public String class_type, level, description, course, class_time,
            class_title, calc_type, class_description, mid_date,
            start_date, end_date, term, department;
    public Boolean is_allowed, is_online, is_presence,
            is_offline_watch, is_pre_registered;
    public Integer gender;
    public Long price;
    public String gender_text;
    public String holding_type;
    /**
     * Elements are untyped, so readers must cast each session entry themselves.
     */
    public List<Object> sessions;
    public String teacher;
}
