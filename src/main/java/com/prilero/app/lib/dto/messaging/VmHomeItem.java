/*
 * One entry of the chat home list: identity, title and image, last-message preview and timing,
 * unread count, file size limit and chat key.
 */
package com.prilero.app.lib.dto.messaging;

import com.prilero.app.lib.enums.MessageTypes;

public class VmHomeItem {
    public int item_id = 0;
    /**
     * Defaults to a private chat with id 0 until filled.
     */
    public MessageTypes item_type = MessageTypes.PrivateChat;
    public String title;
    public String image_url;
    public boolean is_expired;
    public long time_ticks;
    public String last_message_time;
    public String last_message;
    public boolean last_message_from_me;
    public String time_seen;
    public int not_seen_count;
    public int last_message_id;
    public int max_file_size;
    public double chat_key;

}
