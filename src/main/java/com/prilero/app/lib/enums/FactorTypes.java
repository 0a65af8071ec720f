/*
 * Maps factor codes "1" to "7" to constants via Gson @SerializedName, starting at SaleFactor. No
 * constant carries code "0".
 */
package com.prilero.app.lib.enums;

import com.google.gson.annotations.SerializedName;

public enum FactorTypes {
    @SerializedName("1")
    SaleFactor,
    @SerializedName("2")
    BuyFactor,
    @SerializedName("3")
    BackSaleFactor,
    @SerializedName("4")
    BackBuyFactor,
    @SerializedName("5")
    AvalDore,
    @SerializedName("6")
    InputFactor,
    @SerializedName("7")
    OutputFactor
}
