/*
 * Codes the kind of file attached to a chat message via Gson @SerializedName, from "0" for none to
 * "4" for a downloadable file.
 */
package com.prilero.app.lib.enums;

import com.google.gson.annotations.SerializedName;

public enum ChatFileTypes {
    @SerializedName("0")
    None,
    @SerializedName("1")
    Image,
    @SerializedName("2")
    Audio,
    @SerializedName("3")
    Video,
    @SerializedName("4")
    DownloadableFile,
}
