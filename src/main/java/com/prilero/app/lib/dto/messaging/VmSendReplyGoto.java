/*
 * Reply jump response carrying a list of chat text items, which starts empty.
 */
package com.prilero.app.lib.dto.messaging;

import com.prilero.app.lib.dto.messaging.loadHistory.VmChatTextItem;

import java.util.ArrayList;
import java.util.List;

public class VmSendReplyGoto {
    public List<VmChatTextItem> message_list = new ArrayList<>();

}
