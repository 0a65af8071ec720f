/*
 * Describes a poll: its id, title, description, the class code id it belongs to, and its list of
 * items.
 */
package com.prilero.app.lib.dto.student.poll;

import java.util.List;

public class VmPollInfo
{
    public String description;
    public Integer class_code_id;
    
    public String poll_title;
    public Integer poll_id;

    public List<VmPollInfoItem> items;
}
