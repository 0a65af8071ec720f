/*
 * Discount values: a percent flag, a Long price and an Integer list products_discount.
 */
package com.prilero.app.lib.dto.personnel.shopping;

import java.util.List;

public class VmDiscountData {

    public Boolean is_percent;
    public Long price;
    public List<Integer> products_discount;
}
