/*
 * Forwards one message to a single target chat item and type.
 */
package com.prilero.app.lib.dto.messaging;

import com.prilero.app.lib.enums.MessageTypes;

public class VmForwardMessage{
    public int message_id;
    public int target_item_id;
    public MessageTypes target_item_type;

}
