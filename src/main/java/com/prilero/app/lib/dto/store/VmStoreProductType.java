/*
 * A product type choice as display text with its Integer value.
 */
package com.prilero.app.lib.dto.store;

public class VmStoreProductType {
    public String text;
    public Integer value;
}
