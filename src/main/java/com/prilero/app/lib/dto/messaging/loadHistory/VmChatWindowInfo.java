/*
 * Describes the open chat window: admin, group, expiry and online flags, ids, file size limit,
 * member count, title and pinned message.
 */
package com.prilero.app.lib.dto.messaging.loadHistory;

import com.prilero.app.lib.enums.MessageTypes;

public class VmChatWindowInfo {
    public boolean is_admin;
    public boolean is_group;
    public boolean is_expired;
    public boolean usr_is_online;
    public int item_id;
    public MessageTypes item_type;
    public int group_id;
    public int max_file_size;
    public int grp_user_count;
    public String title;
    public String expire_date;
    public VmPinnedMessage pinned_message;

    /**
     * Creating pinned_message up front means a new instance yields an empty VmPinnedMessage
     * instead of null.
     */
    public VmChatWindowInfo() {
        pinned_message = new VmPinnedMessage();
    }
}
