/*
 * Request for a group's members, with show_type defaulting to the string "0" and the other filters
 * null.
 */
package com.prilero.app.lib.dto.messaging.group;

public class VmGroupMembersRequest {
    public Integer group_id;
    public String show_type = "0";
    public String member_type;
    public String term_id;
}
