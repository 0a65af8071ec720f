/*
 * New message event: message data, the last sent file name and chat item info, all non-null at
 * construction.
 */
package com.prilero.app.lib.dto.messaging;

import com.prilero.app.lib.dto.messaging.loadHistory.VmChatTextItem;

public class VmNewMessage {
    public VmChatTextItem data = new VmChatTextItem();
    public String recently_sent_file_name = "";
    public VmHomeItem chat_item_info = new VmHomeItem();

}
