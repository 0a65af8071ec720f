/*
 * Pairs an ins_key string with an Integer transaction id.
 */
package com.prilero.app.lib.dto.common.insInstallment;

public class VmSettleCreditRequest {
    public String ins_key;
    public Integer transaction_id;
}
