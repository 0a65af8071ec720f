/*
 * Names the groups that dashboard items fall into, with Non for items outside any group.
 */
package com.prilero.app.lib.enums;

public enum DashboardItemGroupTypes {
    Education,
    Financial,
    Report,
    Exam,
    Non
}
