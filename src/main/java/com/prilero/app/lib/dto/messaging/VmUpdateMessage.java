/*
 * Edited text for one message id, with an update flag.
 */
package com.prilero.app.lib.dto.messaging;

public class VmUpdateMessage {
    public int message_id;
    public String text;
    public boolean is_update;

}
