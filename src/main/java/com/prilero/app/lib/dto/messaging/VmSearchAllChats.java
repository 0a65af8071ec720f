/*
 * Search query across all chats; the constructor starts the phrase as empty.
 */
package com.prilero.app.lib.dto.messaging;

public class VmSearchAllChats {
    public String src_phrase;

    public VmSearchAllChats(){
        src_phrase = "";
    }
}
