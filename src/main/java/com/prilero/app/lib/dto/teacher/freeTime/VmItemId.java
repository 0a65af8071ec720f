/*
 * Carries an integer id plus a list of further integers, which starts empty rather than null.
 */
package com.prilero.app.lib.dto.teacher.freeTime;

import java.util.ArrayList;
import java.util.List;

public class VmItemId {
    public Integer item_id;
    public List<Integer> other_data;

    public VmItemId(Integer item_id) {
        this.item_id = item_id;
        this.other_data = new ArrayList<>();
    }
}
