/*
 * Three memory levels with no serialized codes, declared from LEVEL_CRITICAL up to LEVEL_OK.
 */
package com.prilero.app.lib.enums;

public enum MemoryLevelTypes {
    LEVEL_CRITICAL,
    LEVEL_LOW,
    LEVEL_OK
}
