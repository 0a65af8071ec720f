/*
 * Shopping bill request with line items and payment details. The products list starts empty,
 * pay_type defaults to Credit, domain to the empty string, check_sum to 0 and is_offered_domain to
 * false; the keys, discount_code and remained_days start null.
 */
package com.prilero.app.lib.dto.personnel.shopping;

import com.prilero.app.lib.enums.ShoppingPayTypes;

import java.util.ArrayList;
import java.util.List;

public class VmShoppingBill {
    public List<VmShoppingBillDetails> products = new ArrayList<>();
    public ShoppingPayTypes pay_type = ShoppingPayTypes.Credit;
    public String domain = "";
    public String pay_key;
    public String ins_key;
    public Integer check_sum = 0;
    public Boolean is_offered_domain = false;
    public String discount_code;
    public Integer remained_days;
}
