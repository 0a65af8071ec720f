/*
 * Request carrying a user id, a group id and an admin flag for that user.
 */
package com.prilero.app.lib.dto.messaging.group;

public class VmStateManagerRequest {
    public Integer user_id;
    public Integer group_id;
    public Boolean is_admin;
}
