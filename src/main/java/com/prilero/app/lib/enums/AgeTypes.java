/*
 * Names three age groups. No serialized codes are attached, so constants are identified by name or
 * ordinal.
 */
package com.prilero.app.lib.enums;

public enum AgeTypes {
    Teenager,
    Young,
    Adult,
}
