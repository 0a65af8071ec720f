package com.prilero.app.lib.dto.personnel.shopping;

/**
 * Discount code lookup request; is_prilero_discount tells which kind of discount is checked.
 */
public class VmRequestDiscount {
    public String discount_code = "";
    public Integer ins_id;
    public String ins_key;
    public Boolean is_prilero_discount;
}
