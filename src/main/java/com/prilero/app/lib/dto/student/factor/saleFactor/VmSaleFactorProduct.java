/*
 * Holds one product row of a sale factor: group and name, then unit price, count, tax and payable
 * price, with the money values as Long.
 */
package com.prilero.app.lib.dto.student.factor.saleFactor;

public class VmSaleFactorProduct {
    public Integer id;
    public String product_group;
    public String product_name;
    public Long unit_price;
    public Integer count;
    public Long tax;
    public Long payable_price;
}
