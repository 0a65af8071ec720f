/*
 * Settings for a summary view: a list of items plus image, icon, shimmer and line-limit options
 * with defaults. The constructor starts the item list empty so callers can add to it directly.
 */
package com.prilero.app.lib.dto.common.customView;

import com.prilero.app.R;

import java.util.ArrayList;
import java.util.List;

public class VmSummaryView {
   public List<VmSummaryItem> items;
   public Integer image_id;
   public Boolean has_icon = false;
   public Boolean has_shimmer = true;
   public Integer icon_id = R.drawable.icon_search;
   public Integer max_lines = 1;
    public VmSummaryView() {
        this.items = new ArrayList<>();
    }

}
