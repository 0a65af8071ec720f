/*
 * User customization settings by Gson code, from "0" for Theme to "3" for NightMode, one setting
 * per code.
 */
package com.prilero.app.lib.enums;

import com.google.gson.annotations.SerializedName;

public enum UserCustomizationTypes {
    @SerializedName("0")
    Theme,

    @SerializedName("1")
    MenuType,

    @SerializedName("2")
    QuickAccessOpenState,

    @SerializedName("3")
    NightMode
}
