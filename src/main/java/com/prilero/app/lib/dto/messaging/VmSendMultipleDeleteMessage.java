/*
 * Bulk delete request: several message ids within one chat item of a given type.
 */
package com.prilero.app.lib.dto.messaging;

import com.prilero.app.lib.enums.MessageTypes;

import java.util.ArrayList;
import java.util.List;

public class VmSendMultipleDeleteMessage {
    public int item_id;
    public MessageTypes item_type;
    public List<Integer> message_ids = new ArrayList<>();

}
