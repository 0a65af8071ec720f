/*
 * Navigation request into a chat or group, positioned before a message id, with a search phrase.
 */
package com.prilero.app.lib.dto.messaging;

public class VmMessageNavigate {
    public boolean is_group;
    public int item_id;
    public int before_msg_id;
    public double chat_key;
    public String src_phrase;

}
