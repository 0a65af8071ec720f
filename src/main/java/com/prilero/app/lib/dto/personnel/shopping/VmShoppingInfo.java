/*
 * Shopping page payload with ins_info, grouped products, plan details, discount settings, a Float
 * tax percentage and websites. No field is initialised.
 */
package com.prilero.app.lib.dto.personnel.shopping;

import java.util.List;

public class VmShoppingInfo {
    public VmShoppingInsInfo ins_info;
    public List<VmProductShoppingV2> products;
    public List<VmPlansDetails> plans_details;
    public List<VmSettingProductDiscount> discounts;
    public Float tax_percentage;
    public List<VmInsWebsite> ins_websites;
}
