/*
 * Three plan kinds; code "1" reads as the constant named Zero, not code "0".
 */
package com.prilero.app.lib.enums;

import com.google.gson.annotations.SerializedName;

public enum PlanTypes {
    @SerializedName("0")
    Normal,

    @SerializedName("1")
    Zero,

    @SerializedName("2")
    Unlimited
}
