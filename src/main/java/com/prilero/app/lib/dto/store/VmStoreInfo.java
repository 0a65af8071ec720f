/*
 * Store catalog data: terms, level groupings, products, product types, tax settings, cart items
 * and delivery details.
 */
package com.prilero.app.lib.dto.store;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class VmStoreInfo {
    public List<VmStoreTerm> terms;
    public List<VmStoreLevelGrouping> level_grouping;
    public List<VmStoreProduct> products;
    public List<VmStoreProductType> product_types;
    public Boolean effect_creditor_price;
    public Float tax_percent;
    public List<Object> site_cart_products;
    public VmStoreProductDelivery product_delivery;

    /**
     * Only the four catalog lists are created empty here; site_cart_products and product_delivery
     * stay null until set.
     */
    public VmStoreInfo() {
        terms = new ArrayList<>();
        level_grouping = new ArrayList<>();
        products = new ArrayList<>();
        product_types = new ArrayList<>();
    }
}
