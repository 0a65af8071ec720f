/*
 * Plain holder for one class offered during registration, with its schedule, capacity, price,
 * labels and session list, plus a local isSelected flag. Its toString joins most text and number
 * fields into one space-separated line with null values blanked out.
 */
package com.prilero.app.lib.dto.student.register;

import androidx.annotation.NonNull;

import com.prilero.app.lib.enums.ClassCodeGenderTypes;

import java.util.List;

    public class VmRegAllowedClass {

        public Boolean is_allowed;
        public Boolean is_pre_registered;
        public Integer class_code;
        public Integer reg_count;
        public Integer capacity;
        public String department;
        public String level;
        public String teacher;
        public String start_date;
        public String end_date;
        public String class_time;
        public Integer session_count;
        public String gender_text;
        public String description;
        public Long price;
        public Boolean is_presence;
        public Boolean is_online;
        public String term;
        public Integer dep_id;
        public Integer level_id;
        public String class_type;
        public String course;
        public String holding_type;
        public String calc_type;
        public String mid_date;
        public Integer class_code_id;
        public String class_description;
        public Integer class_number;
        public String class_title;
        /**
         * Kept as an enum next to the text form in gender_text; toString uses only gender_text.
         */
        public ClassCodeGenderTypes gender;
        public Integer pre_level_id;
        public List<VmRegClassTime> sessions;
        public Boolean is_offline_watch;

        /**
         * Starts false and is not part of toString, so marking a class selected never changes its
         * displayed line.
         */
        public Boolean isSelected = false;

    /**
     * Booleans, ids, gender, pre_level_id and is_offline_watch are left out of the line. The final
     * replace removes every occurrence of the text null, so an unset field leaves only its spaces:
     * class_code 12 with a null department gives "12  " followed by level. The sessions list is
     * inserted through its own toString.
     */
    @NonNull
    @Override
    public String toString() {
        return ( class_code + " " + department + " " + level + " " +
                course + " " + teacher + " " + price + " " +
                start_date + " " + mid_date + " " + end_date + " " +
                gender_text + " " + capacity + " " + session_count + " " + reg_count + " " + class_time + " " + description +" " +
                class_number + " " + class_type + " " + term + " " + class_title + " " + holding_type + " " + calc_type + " " + class_description + " " + sessions + " ").replace("null","");
    }
}
