/*
 * Voucher sources by code: "0" reads as None, "1" as Income_Outcome and "2" as Other.
 */
package com.prilero.app.lib.enums;

import com.google.gson.annotations.SerializedName;

public enum VoucherSourceTypes {
    @SerializedName("0")
    None,

    @SerializedName("1")
    Income_Outcome,

    @SerializedName("2")
    Other
}
