package com.prilero.app.lib.dto.personnel.shopping;

/**
 * Discount settings: price defaults to 0.0, isShowDiscount to false and isPercent to null.
 */
public class VmDiscount {

    public Boolean isPercent;
    public double price = 0.0;
    public Boolean isShowDiscount = false;
}
