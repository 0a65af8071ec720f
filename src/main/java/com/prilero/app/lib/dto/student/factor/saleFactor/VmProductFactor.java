/*
 * Holds one product with its id, title, price as Long and count; it is the element type of
 * VmSaleFactorDetailRow's products list.
 */
package com.prilero.app.lib.dto.student.factor.saleFactor;

public class VmProductFactor {
    public Integer id;
    public Long price;
    public String title;
    public Integer count;
}
