/*
 * Carries the fields for adding or editing a group; is_group starts null, unlike the other
 * defaulted fields.
 */
package com.prilero.app.lib.dto.messaging.group;

public class VmAddEditGroup {
    public Integer id;
    public String title = "";
    public Integer branch_id;
    public String expire_date = "";
    public Integer max_file_size = 0;
    public Boolean is_group = null;
}
