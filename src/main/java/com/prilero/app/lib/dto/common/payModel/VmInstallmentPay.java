/*
 * Request body that identifies one installment to pay by its id.
 */
package com.prilero.app.lib.dto.common.payModel;

public class VmInstallmentPay {
    public Integer installment_id;
}
