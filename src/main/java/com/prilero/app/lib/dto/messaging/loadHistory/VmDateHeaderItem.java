/*
 * Represents a chat list item that shows a day title. Its type 3 sets it apart from message items,
 * which use 1 and 2.
 */
package com.prilero.app.lib.dto.messaging.loadHistory;

import com.prilero.app.lib.interfaces.messaging.IChatItem;

public class VmDateHeaderItem implements IChatItem {

    private final String dayTitle;

    public VmDateHeaderItem(String dayTitle) {
        this.dayTitle = dayTitle;
    }

    public String getDayTitle() {
        return dayTitle;
    }

    @Override
    public int getType() {
        return 3;
    }
}
