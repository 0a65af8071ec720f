/*
 * Reports a chat item's new member count by item id.
 */
package com.prilero.app.lib.dto.messaging;

public class VmChatMemberChange {
    public int item_id;
    public int member_count;

}
