/*
 * Holds the data for starting a conversation: candidate users and branch options. Both lists start
 * empty rather than null.
 */
package com.prilero.app.lib.dto.messaging.conversation;

import com.prilero.app.lib.dto.common.VmNumberSelectList;

import java.util.ArrayList;
import java.util.List;

public class VmNewConversationData {
    public List<VmConversationUserList> list = new ArrayList<>();
    public List<VmNumberSelectList> branch_list = new ArrayList<>();
}
