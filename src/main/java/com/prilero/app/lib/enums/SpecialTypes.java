/*
 * Special service kinds by Gson code: "0" is NotSpecial, "1" to "4" pair two conferencing
 * constants with two variants each, and "5" and "6" are website kinds.
 */
package com.prilero.app.lib.enums;

import com.google.gson.annotations.SerializedName;

public enum SpecialTypes {

    @SerializedName("0")
    NotSpecial,

    @SerializedName("1")
    AdobyConnectPrilero,

    @SerializedName("2")
    AdobyConnectInstitute,

    @SerializedName("3")
    BBBPrilero,

    @SerializedName("4")
    BBBInstitute,

    @SerializedName("5")
    MonolingualWebsite,

    @SerializedName("6")
    BilingualWebsite
}
