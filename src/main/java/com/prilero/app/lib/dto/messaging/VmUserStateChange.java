/*
 * Online or offline state change for one target user id.
 */
package com.prilero.app.lib.dto.messaging;

public class VmUserStateChange {
    public int target_user_id;
    public boolean is_online;

}
