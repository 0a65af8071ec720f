/*
 * Maps class gender codes "0" to "2" to constants via Gson @SerializedName.
 */
package com.prilero.app.lib.enums;

import com.google.gson.annotations.SerializedName;

public enum ClassCodeGenderTypes {
    @SerializedName("0")
    Males,
    @SerializedName("1")
    Females,
    @SerializedName("2")
    mixed
}
