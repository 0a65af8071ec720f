/*
 * Reply jump request within one chat item: the replied-to id, the current message id and the ids
 * already loaded.
 */
package com.prilero.app.lib.dto.messaging;

import com.prilero.app.lib.enums.MessageTypes;

import java.util.ArrayList;
import java.util.List;

public class VmReplyGoto {
    public int item_id;
    public MessageTypes item_type;
    public List<Integer> exist_message_ids = new ArrayList<>();
    public int reply_to_message_id;
    public int current_message_id;

}
