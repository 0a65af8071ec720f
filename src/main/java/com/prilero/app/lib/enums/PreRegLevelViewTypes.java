/*
 * Level view modes by code: "0" for Single and "1" for Multiple.
 */
package com.prilero.app.lib.enums;

import com.google.gson.annotations.SerializedName;

public enum PreRegLevelViewTypes {
    @SerializedName("0")
    Single,

    @SerializedName("1")
    Multiple
}
