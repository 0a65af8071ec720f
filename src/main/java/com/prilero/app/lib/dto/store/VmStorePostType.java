/*
 * A post type choice as an Integer value with its display text.
 */
package com.prilero.app.lib.dto.store;

public class VmStorePostType {
    public Integer value;
    public String text;
}
