/*
 * A group (dep_id) with its title and courses, each course holding its own levels; courses starts
 * as an empty list.
 */
package com.prilero.app.lib.dto.store;

import java.util.ArrayList;
import java.util.List;

public class VmStoreLevelGrouping {
    public Integer dep_id;
    public String title;
    public List<VmStoreCourse> courses;

    public VmStoreLevelGrouping() {
        courses = new ArrayList<>();
    }
}
