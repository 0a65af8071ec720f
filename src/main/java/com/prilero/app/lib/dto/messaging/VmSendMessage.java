/*
 * Message to send to a target chat item; reply_to_msg_id is boxed, so unlike the int fields it can
 * be null.
 */
package com.prilero.app.lib.dto.messaging;

import com.prilero.app.lib.enums.MessageTypes;

public class VmSendMessage {
    public int target_item_id;
    public MessageTypes target_item_type;
    public String text;
    public int message_id;
    public Integer reply_to_msg_id;
}
