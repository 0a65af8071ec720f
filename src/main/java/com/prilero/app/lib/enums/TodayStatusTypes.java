/*
 * Three states for today's items with no serialized codes: HoldingOn, Held and OnWaiting.
 */
package com.prilero.app.lib.enums;

public enum TodayStatusTypes {
    HoldingOn,

    Held,

    OnWaiting
}
