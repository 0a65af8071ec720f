/*
 * One line of a summary view: display text paired with an icon resource id, both set once by the
 * constructor.
 */
package com.prilero.app.lib.dto.common.customView;

public class VmSummaryItem {
    public String item_text;
    public Integer item_icon_id;

    public VmSummaryItem(String item_text, Integer item_icon_id) {
        this.item_text = item_text;
        this.item_icon_id = item_icon_id;
    }
}
