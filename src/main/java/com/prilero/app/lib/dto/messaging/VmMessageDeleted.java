/*
 * Notice that carries the id of a single deleted message.
 */
package com.prilero.app.lib.dto.messaging;

public class VmMessageDeleted {
    public int message_id;

}
