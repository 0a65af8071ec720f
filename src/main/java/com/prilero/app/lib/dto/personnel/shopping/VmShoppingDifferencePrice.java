/*
 * Holds a current product, a selected product and the price, discount and payable amounts between
 * them.
 */
package com.prilero.app.lib.dto.personnel.shopping;

public class VmShoppingDifferencePrice {
    public VmProductDetailsShopping currentProduct;
    public VmProductDetailsShopping selectProduct;
    public long price;
    public long discount;
    public long payablePrice;

    /**
     * Creates two empty product objects so that both references are non-null, each with product_id
     * 0 and price 0, and sets the three long totals to 0.
     */
    public VmShoppingDifferencePrice() {
        this.currentProduct = new VmProductDetailsShopping();
        this.selectProduct = new VmProductDetailsShopping();
        this.price = 0;
        this.discount = 0;
        this.payablePrice = 0;
    }
}
