/*
 * Represents a chat list item with no data of its own, identified only by its type 4.
 */
package com.prilero.app.lib.dto.messaging.loadHistory;

import com.prilero.app.lib.interfaces.messaging.IChatItem;

public class VmDeleteMembership implements IChatItem {

    @Override
    public int getType() {
        return 4;
    }

}
