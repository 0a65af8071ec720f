/*
 * A title string paired with a nullable Float value.
 */
package com.prilero.app.lib.dto.common;

public class VmTitleValue {
    public String title;
    public Float value;
}
