/*
 * Two playback choices that Gson tells apart by code "0" or "1".
 */
package com.prilero.app.lib.enums;

import com.google.gson.annotations.SerializedName;

public enum PlayerTypes {

    @SerializedName("0")
    PlayWithPrileroPlayer,

    @SerializedName("1")
    PlayWithBrowser
}
