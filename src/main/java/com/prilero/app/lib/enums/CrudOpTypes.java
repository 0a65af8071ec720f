/*
 * Names the insert, update, delete and show operations.
 */
package com.prilero.app.lib.enums;

public enum  CrudOpTypes {
    Insert,
    Update,
    Delete,
    Show
}
