/*
 * Registration list filters with no serialized codes; All comes before the Presence, Online and
 * Offline choices.
 */
package com.prilero.app.lib.enums;

public enum ShowClassRegistrationTypes {
    All,
    Presence,
    Online,
    Offline
}
