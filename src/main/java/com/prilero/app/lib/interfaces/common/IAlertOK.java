/*
 * AlertDialogService.alertOk calls onOK with true and null when OK is tapped.
 */
package com.prilero.app.lib.interfaces.common;

public interface IAlertOK {
    void onOK(Boolean success, Object data);
}
