/*
 * One bill line item. price and discount default to 0L and tax to 0.0, so these three are non-null
 * on a new object, while is_required, the ids and product_group start null.
 */
package com.prilero.app.lib.dto.personnel.shopping;

import com.prilero.app.lib.enums.PrileroProductGroupTypes;

public class VmShoppingBillDetails {
    public String title;
    public String description;
    public String required_description;
    public String icon;
    public Long price = 0L;
    public Double tax = 0.0;
    public Boolean is_required;
    public Long discount = 0L;
    public Integer order;
    public Integer id;
    public Integer website_id;
    public Integer ot_duration;
    public PrileroProductGroupTypes product_group;
}
