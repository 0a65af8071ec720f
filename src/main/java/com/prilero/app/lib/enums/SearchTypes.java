/*
 * Two search modes, Term and Level, with no serialized codes, told apart by name only.
 */
package com.prilero.app.lib.enums;

public enum SearchTypes {
    Term,
    Level
}
