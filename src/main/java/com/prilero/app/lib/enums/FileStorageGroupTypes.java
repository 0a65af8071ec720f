/*
 * Maps storage group codes via Gson @SerializedName. Codes "0" to "4" cover audio, video, images,
 * PDF and compressed files, and "5" to "7" the Sys_ groups.
 */
package com.prilero.app.lib.enums;

import com.google.gson.annotations.SerializedName;

public enum FileStorageGroupTypes {
    @SerializedName("0")
    Audio,
    @SerializedName("1")
    Video,
    @SerializedName("2")
    Images,
    @SerializedName("3")
    PDF,
    @SerializedName("4")
    Compressed,

    @SerializedName("5")
    Sys_UserPhoto,

    @SerializedName("6")
    Sys_NationalCard,

    @SerializedName("7")
    Sys_WithdrawReceipt,
}
