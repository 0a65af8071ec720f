/*
 * Identifies a chat item by id and MessageTypes kind for deletion.
 */
package com.prilero.app.lib.dto.messaging;

import com.prilero.app.lib.enums.MessageTypes;

public class VmDeleteChatItem {
    public int item_id;
    public MessageTypes item_type;

}
