/*
 * Request for a history chunk of one chat item, anchored at a last message id. item_type is a
 * plain int here, not the MessageTypes enum used by the other messaging classes.
 */
package com.prilero.app.lib.dto.messaging;

public class VmChunkHistory {
    public int item_id;
    public int last_message_id;
    public int item_type;

    public VmChunkHistory(int item_id, int last_message_id, int item_type) {
        this.item_id = item_id;
        this.last_message_id = last_message_id;
        this.item_type = item_type;
    }
}
