/*
 * Search-all-chats result: a success flag, a message and the matching home items.
 */
package com.prilero.app.lib.dto.messaging;

import java.util.ArrayList;
import java.util.List;

public class VmSearchDataAllChats {
    public Boolean succeed;
    public String message;
    public List<VmHomeItem> other_data = new ArrayList<>();
}
