/*
 * Result of a discount operation, holding a success flag, a message and a VmDiscountData payload.
 */
package com.prilero.app.lib.dto.personnel.shopping;

public class VmDiscountCrud {

    public Boolean succeed;
    public String message;
    public VmDiscountData other_data;
}
