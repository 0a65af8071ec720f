/*
 * Groups product entries under a product group enum and its title text.
 */
package com.prilero.app.lib.dto.personnel.shopping;

import com.prilero.app.lib.enums.PrileroProductGroupTypes;

import java.util.List;

public class VmProductShoppingV2 {

    public PrileroProductGroupTypes product_group;
    public String product_group_title;
    public List<VmProductDetailsShopping> products;
}
