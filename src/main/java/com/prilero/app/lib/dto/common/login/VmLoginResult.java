/*
 * Holds a login outcome: success flag, token, user name and id, role names, reseller flag and
 * avatar.
 */
package com.prilero.app.lib.dto.common.login;

import java.util.ArrayList;
import java.util.List;

public class VmLoginResult {
    public Boolean succeed;
    public String token;
    public String user_full_name;
    public Integer user_id;
    public String today_fa;
    /**
     * Starts as an empty list, so it can be iterated unless it is replaced with null.
     */
    public List<String> sys_roles = new ArrayList<>();
    public Boolean is_reseller;
    public String avatar;
}
