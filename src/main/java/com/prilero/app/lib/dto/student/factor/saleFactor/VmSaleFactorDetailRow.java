/*
 * Holds one detail row of a sale factor: product group and product, type with its text, hidden
 * flag, image URL, price, count, tax, discount and the products under it.
 */
package com.prilero.app.lib.dto.student.factor.saleFactor;

import com.prilero.app.lib.enums.StoreProductTypes;

import java.util.ArrayList;
import java.util.List;

public class VmSaleFactorDetailRow {
    public  Integer group_id;
    public Integer product_id;
    public String product_group;
    public String product_name;
    public StoreProductTypes product_type;
    public String product_type_text;
    public Boolean hidden;
    public String img_url;


    public Boolean isUpdate=false;
    /**
     * Price, count, tax and discount start at zero, not null, so they can be read before being
     * set.
     */
    public Long product_price = 0L;
    public Integer count = 0;
    public Long tax = 0L;
    /**
     * A primitive float, unlike the boxed amounts around it, so it can never be null and starts at
     * 0.
     */
    public float taxPercent =0;
    public Long discount_price = 0L;

    public List<VmProductFactor> products = new ArrayList<VmProductFactor>();

    public Boolean taxChangedManually = false;
}
