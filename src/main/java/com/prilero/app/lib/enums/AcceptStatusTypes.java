/*
 * Maps acceptance status codes "0" to "4" to constants through Gson @SerializedName, so JSON "2"
 * reads as FailTitle.
 */
package com.prilero.app.lib.enums;

import com.google.gson.annotations.SerializedName;

public enum AcceptStatusTypes {
    @SerializedName("0")
    UnknownTitle,
    @SerializedName("1")
    PassTitle,
    @SerializedName("2")
    FailTitle,
    @SerializedName("3")
    ConditionalTitle,
    @SerializedName("4")
    TopTitle
}
