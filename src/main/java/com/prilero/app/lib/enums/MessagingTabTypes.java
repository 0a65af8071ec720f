/*
 * Tab choices with no serialized codes; All follows the three single kinds Private, Group and
 * Channel.
 */
package com.prilero.app.lib.enums;

public enum MessagingTabTypes {
    Private,
    Group,
    Channel,
    All
}
