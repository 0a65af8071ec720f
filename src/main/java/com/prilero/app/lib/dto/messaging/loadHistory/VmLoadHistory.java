/*
 * Pairs chat window info with its message history. The constructor starts history empty, while
 * window_info stays null until set.
 */
package com.prilero.app.lib.dto.messaging.loadHistory;

import java.util.ArrayList;
import java.util.List;

public class VmLoadHistory {
    public VmChatWindowInfo window_info;
    public List<VmChatTextItem> history;

    public VmLoadHistory(){
        history = new ArrayList<>();
    }
}
