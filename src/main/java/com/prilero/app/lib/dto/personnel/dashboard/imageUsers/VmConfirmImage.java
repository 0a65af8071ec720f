/*
 * Carries a user id, a branch id and a photo confirmation flag.
 */
package com.prilero.app.lib.dto.personnel.dashboard.imageUsers;

public class VmConfirmImage {
    public Integer user_id;
    public Integer branch_id;
    public Boolean is_confirmed;
}
