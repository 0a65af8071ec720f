/*
 * Detail fields of one product as shown on its page: the same fields as the catalog product,
 * except that description is a String rather than an Object.
 */
package com.prilero.app.lib.dto.store.storeProduct;

import com.prilero.app.lib.enums.StoreProductTypes;

public class VmStoreProductDetails {
    public Integer id;
    public String title;
    public String description;
    public String img_url;
    public StoreProductTypes product_type;
    public Integer group_id;
    public String product_type_text;
    public Integer order;
    public Long price;
    public Boolean apply_tax;
}
