/*
 * Two storage back ends with no serialized codes: SharedPreferences and SQLite, both Android
 * storage mechanisms.
 */
package com.prilero.app.lib.enums;

public enum StoreTypes {
    SharedPreferences,
    SQLite
}
