/*
 * Pairs an integer type with its value as text.
 */
package com.prilero.app.lib.dto.personnel.dashboard;

public class VmCustomization {
    public Integer type;
    public String value;
}
