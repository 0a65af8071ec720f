/*
 * Result callback with a start position and the chosen VmChatTextItem.
 */
package com.prilero.app.lib.interfaces.messaging;

import com.prilero.app.lib.dto.messaging.loadHistory.VmChatTextItem;

public interface ICallbackPopupMenuResult {
    void onResult(int startPosition, VmChatTextItem item);
}
