/*
 * Distinguishes ungrouped dashboard items, group entries and group line entries.
 */
package com.prilero.app.lib.enums;

public enum DashboardItemTypes {
    NonGroup,
    Group,
    GroupLine
}
