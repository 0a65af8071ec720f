/*
 * Gathers the membership list, avatar, update flag and new version, ip, today string, user info,
 * security questions held as VmNumberSelectList items, and a deny-permission flag.
 */
package com.prilero.app.lib.dto.common.insSelector;

import com.prilero.app.lib.dto.common.VmNumberSelectList;

import java.util.List;

public class VmInsSelector {
    public List<VmInsMembers> ins_members;
    public String avatar;
    public Boolean is_required_update;
    public Integer new_version;
    public String ip;
    public String today;
    public VmUserInfo user_info;
    public List<VmNumberSelectList> security_questions;
    public Boolean is_deny_permission_buy_service;
}
