/*
 * Request body for a solvency payment, identified only by a branch id.
 */
package com.prilero.app.lib.dto.common.payModel;

public class VmSolvencyPay {
    public Integer branch_id;
}
