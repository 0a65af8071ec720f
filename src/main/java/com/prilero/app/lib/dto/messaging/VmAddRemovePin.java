/*
 * Identifies one message in one group for pinning or unpinning.
 */
package com.prilero.app.lib.dto.messaging;

public class VmAddRemovePin {
    public int group_id;
    public int message_id;

}
