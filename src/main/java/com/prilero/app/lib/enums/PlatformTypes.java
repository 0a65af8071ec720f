/*
 * Client platforms by Gson code; for example, "1" reads as Android.
 */
package com.prilero.app.lib.enums;

import com.google.gson.annotations.SerializedName;

public enum PlatformTypes {
    @SerializedName("0")
    Web,

    @SerializedName("1")
    Android,

    @SerializedName("2")
    IOS
}
