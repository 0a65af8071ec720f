/*
 * Holds one user entry for a conversation member list. The entry carries the user's ids, class,
 * photo, name, level, father name and branch, plus admin and selection flags.
 */
package com.prilero.app.lib.dto.messaging.conversation;

public class VmConversationUserList {
    public Integer user_id;
    public Integer class_code;
    public Integer class_code_id;
    public Integer user_photo_id;
    public String user_full_name;
    public String level;
    public String father_name;
    public String branch_title;
    public String user_photo;
    public Boolean is_admin;
    public Boolean is_selected = false; // برای لیست انتخاب شده ها

    @Override
    public String toString() {
        // Joins every field with spaces, then removes every occurrence of the text null. Null
        // fields therefore leave only their separating spaces.
        return (user_id + " " + class_code + " " + class_code_id + " " + user_photo_id + " " + user_full_name + " " + level + " " + father_name + " " + branch_title + " " + user_photo + " " + is_admin + " " + is_selected + " ").replace("null", "");
    }
}
