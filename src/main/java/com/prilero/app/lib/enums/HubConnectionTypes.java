/*
 * Names the two hubs a connection can target, chat and live.
 */
package com.prilero.app.lib.enums;

public enum HubConnectionTypes {
    ChatHub,
    LiveHub,
}
