/*
 * Delivery choice and recipient details for an order, with the province and post type lists to
 * choose from.
 */
package com.prilero.app.lib.dto.store;

import java.util.ArrayList;
import java.util.List;

public class VmStoreProductDelivery {
    public Integer delivery_type;
    public Integer city_id;
    public Integer post_type_id;
    public Long postage_price;
    public String name;
    public String family;
    public String mobile;
    public String address;
    public String postal_code;
    public List<VmStoreProvince> provinces;
    public List<VmStorePostType> post_types;

    /**
     * Both option lists start empty, while every other field stays null until set.
     */
    public VmStoreProductDelivery() {
        provinces = new ArrayList<>();
        post_types = new ArrayList<>();
    }
}
