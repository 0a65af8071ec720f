/*
 * Maps delivery codes "0" for in person and "1" for posting via Gson @SerializedName.
 */
package com.prilero.app.lib.enums;

import com.google.gson.annotations.SerializedName;

public enum DeliveryTypes {
    @SerializedName("0")
    InPerson,
    @SerializedName("1")
    Posting,
}
