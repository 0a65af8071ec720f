/*
 * A text label paired with a nullable Integer value.
 */
package com.prilero.app.lib.dto.common;

public class VmNumberSelectList {
    public String text;
    public Integer value;
}
