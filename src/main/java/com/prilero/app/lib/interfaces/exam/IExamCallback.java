/*
 * Notification callback with no arguments and no result value.
 */
package com.prilero.app.lib.interfaces.exam;

public interface IExamCallback {
    void onExamCallback();
}
