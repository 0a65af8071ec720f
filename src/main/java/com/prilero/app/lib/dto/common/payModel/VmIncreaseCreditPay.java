/*
 * Request body for a credit increase: an amount held as a long, and a branch id.
 */
package com.prilero.app.lib.dto.common.payModel;

public class VmIncreaseCreditPay {
    public long price;
    public int branch_id;
}
