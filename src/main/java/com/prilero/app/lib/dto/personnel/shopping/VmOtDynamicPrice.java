/*
 * Pairs a product id with a Long price.
 */
package com.prilero.app.lib.dto.personnel.shopping;

public class VmOtDynamicPrice {
    public Integer product_id;
    public Long price;
}
