/*
 * Result callback tagged with a ChatItemCallbackTypes value plus untyped data.
 */
package com.prilero.app.lib.interfaces.messaging;

import com.prilero.app.lib.enums.ChatItemCallbackTypes;

public interface ICallbackChatItemResult {
    void onResult(ChatItemCallbackTypes type, Object data);
}
