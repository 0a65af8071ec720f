/*
 * A course with its id, title and levels.
 */
package com.prilero.app.lib.dto.store;

import java.util.ArrayList;
import java.util.List;

public class VmStoreCourse {
    public Integer crs_id;
    public String title;
    public List<VmStoreLevel> levels;

    /**
     * levels starts empty rather than null, so callers can add to it at once.
     */
    public VmStoreCourse() {
        levels = new ArrayList<>();
    }
}
