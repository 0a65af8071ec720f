/*
 * Dialog outcome callbacks; alertSettleRejection passes the entered text as data to onAccept.
 */
package com.prilero.app.lib.interfaces.common;

public interface IAlertYesNo {
    void onAccept(Boolean success, Object data);
    void onCancel(Boolean success, Object data);
}
