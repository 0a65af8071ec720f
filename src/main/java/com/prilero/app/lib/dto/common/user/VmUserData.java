/*
 * Per-user state kept by the app: identity and credentials, auth token, role and institute lists,
 * read announcements, dashboard ordering, display preferences and the sent Firebase token.
 */
package com.prilero.app.lib.dto.common.user;

import com.prilero.app.lib.dto.common.firebase.VmUserSentFirebaseToken;
import com.prilero.app.lib.enums.GenderTypes;

import java.util.ArrayList;
import java.util.List;

public class VmUserData {
    /**
     * Starts at 0 rather than null, so an unset user reads as id 0.
     */
    public Integer user_id = 0;
    public String user_full_name;
    public String username;
    public String password;
    public String avatar;
    public String auth_token;
    public List<Integer> read_announce_ids = new ArrayList<>();
    public List<String> institutes = new ArrayList<>();
    public List<String> sys_roles = new ArrayList<>();
    public List<String> allowed_roles = new ArrayList<>();
    /**
     * Defaults to true, while the flags without an initializer start false.
     */
    public boolean is_show_security_info = true;
    public boolean is_seen_birthday_gift;
    public boolean is_grid_list;
    public boolean is_dashboard_arrange_group = true;
    /**
     * These three order lists stay null until assigned, unlike the lists above that start empty.
     */
    public List<Integer> dash_item_teach_order;
    public List<Integer> dash_item_persson_order;
    public List<Integer> dash_item_stu_order;
    public boolean is_saved_user_pass = true;
    public VmUserSentFirebaseToken user_sent_firebase_token = new VmUserSentFirebaseToken();
    public boolean is_logout_user;
    public GenderTypes gender;
    public String current_theme;
}
