/*
 * Callback that receives the current text after it changes.
 */
package com.prilero.app.lib.interfaces.common;

public interface ITextChanged {
    void onTextChanged(String text);
}
