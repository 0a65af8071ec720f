/*
 * Describes one homework recipient by ids, names, a contact count and selected and sent flags.
 */
package com.prilero.app.lib.dto.teacher.homework;

public class VmHomeworkContact {
    public Integer user_id, student_id;
    public String user_full_name, user_father_name;

    public Integer homework_id;
    public Integer contact_count;
    public boolean is_selected, is_sent_homework;

    /**
     * Every field gets a non-null default, so a fresh contact has zero ids and count, empty names
     * and both flags false.
     */
    public VmHomeworkContact() {
        user_id = student_id = homework_id = contact_count = 0;
        user_full_name = user_father_name = "";
        is_selected = is_sent_homework = false;
    }
}
