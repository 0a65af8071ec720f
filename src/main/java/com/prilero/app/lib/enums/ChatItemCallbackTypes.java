/*
 * Names the kinds of change a chat item callback can report.
 */
package com.prilero.app.lib.enums;

public enum ChatItemCallbackTypes {
    New,
    Update,
    Delete,
    UpdateLastMessage,
    UserStatus
}
