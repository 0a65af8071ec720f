/*
 * Maps gender codes "0" Woman and "1" Man via Gson @SerializedName.
 */
package com.prilero.app.lib.enums;

import com.google.gson.annotations.SerializedName;

public enum GenderTypes {
    @SerializedName("0")
    Woman,
    @SerializedName("1")
    Man
}
