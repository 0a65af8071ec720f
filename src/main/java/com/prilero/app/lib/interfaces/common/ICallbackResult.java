/*
 * Completion callback that carries a success flag and an untyped result.
 */
package com.prilero.app.lib.interfaces.common;

public interface ICallbackResult {
    void onResult(Boolean success, Object data);
}
