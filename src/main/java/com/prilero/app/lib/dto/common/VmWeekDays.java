/*
 * A text label and a nullable Integer value, both set by the constructor.
 */
package com.prilero.app.lib.dto.common;

public class VmWeekDays {
    public String text;
    public Integer value;

    public VmWeekDays(String text, Integer value) {
        this.text = text;
        this.value = value;
    }
}
