/*
 * Delete request for one item, with a boolean other_data flag.
 */
package com.prilero.app.lib.dto.messaging;

public class VmSendDeleteMessage {
    public int item_id;
    public boolean other_data;

}
