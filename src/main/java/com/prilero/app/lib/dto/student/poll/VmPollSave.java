/*
 * Mirrors VmPollInfo for saving a poll, but holds class_code_id as a String rather than an
 * Integer, so values copied between the two need conversion.
 */
package com.prilero.app.lib.dto.student.poll;

import java.util.List;

public class VmPollSave {
    public String description;
    public String class_code_id;

    public String poll_title;
    public Integer poll_id;

    public List<VmPollSaveItem> items;
}
