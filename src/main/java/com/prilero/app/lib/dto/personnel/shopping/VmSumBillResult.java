/*
 * Holds four long bill totals that the constructor sets together, storing them as given without
 * checking how they relate.
 */
package com.prilero.app.lib.dto.personnel.shopping;

public class VmSumBillResult {

    public long price;
    public long discount;
    public long tax;
    public long payablePrice;

    public VmSumBillResult(long price, long discount, long tax, long payablePrice) {
        this.price = price;
        this.discount = discount;
        this.tax = tax;
        this.payablePrice = payablePrice;
    }
}
