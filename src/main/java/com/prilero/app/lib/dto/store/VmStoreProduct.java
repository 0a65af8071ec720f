/*
 * One store product: id, title, enum type with its display text, group, price as Long, tax flag
 * and sort order; description is an untyped Object.
 */
package com.prilero.app.lib.dto.store;

import com.prilero.app.lib.enums.StoreProductTypes;

public class VmStoreProduct {
    public Integer id;
    public String title;
    public StoreProductTypes product_type;
    public Integer group_id;
    public String product_type_text;
    public Object description;
    public String img_url;
    public Long price;
    public Boolean apply_tax;
    public Integer order;
}
