/*
 * Delivery options by code: "0" reads as InInstitute and "1" as SendByPost.
 */
package com.prilero.app.lib.enums;

import com.google.gson.annotations.SerializedName;

public enum StoreDeliveryTypes {
    @SerializedName("0")
    InInstitute,

    @SerializedName("1")
    SendByPost
}
