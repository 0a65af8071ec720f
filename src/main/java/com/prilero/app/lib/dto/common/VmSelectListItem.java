/*
 * Text and value strings plus a Boolean selected flag that may be true, false or null.
 */
package com.prilero.app.lib.dto.common;

public class VmSelectListItem {
    public String text;
    public String value;
    public Boolean selected;
}
