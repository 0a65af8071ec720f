/*
 * Maps marital codes "0" Single and "1" Married via Gson @SerializedName.
 */
package com.prilero.app.lib.enums;

import com.google.gson.annotations.SerializedName;

public enum MaritalTypes {
    @SerializedName("0")
    Single,
    @SerializedName("1")
    Married
}
