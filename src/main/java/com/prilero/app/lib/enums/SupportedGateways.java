/*
 * Payment gateway choices by Gson code; "0" is None, and codes "1" to "6" each select one gateway
 * in declaration order.
 */
package com.prilero.app.lib.enums;

import com.google.gson.annotations.SerializedName;

public enum SupportedGateways {
    @SerializedName("0")
    None,

    @SerializedName("1")
    Mellat,

    @SerializedName("2")
    Zarinpal,

    @SerializedName("3")
    Irankish,

    @SerializedName("4")
    NewIrankish,

    @SerializedName("5")
    Saman,

    @SerializedName("6")
    Parsian
}
