/*
 * Voucher form usage modes whose codes start at "1", so SeparatelyForPerson has ordinal 3 but code
 * "4".
 */
package com.prilero.app.lib.enums;

import com.google.gson.annotations.SerializedName;

public enum VoucherFormUsageModeTypes {
    @SerializedName("1")
    Separately,

    @SerializedName("2")
    SeparatelyForOperation,

    @SerializedName("3")
    NestedAsChild,

    @SerializedName("4")
    SeparatelyForPerson
}
