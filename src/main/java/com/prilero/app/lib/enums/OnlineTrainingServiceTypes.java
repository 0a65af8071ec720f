/*
 * Gson codes "0" through "3" select one of four online class services; code "0" reads as the first
 * constant.
 */
package com.prilero.app.lib.enums;

import com.google.gson.annotations.SerializedName;

public enum OnlineTrainingServiceTypes {
    @SerializedName("0")
    AdobeConnect,

    @SerializedName("1")
    BigBlueButton,

    @SerializedName("2")
    SkyRoom,

    @SerializedName("3")
    Alocom
}
