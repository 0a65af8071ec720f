/*
 * Maps picker source codes "1" to "7" via Gson @SerializedName, covering media kinds, documents,
 * camera, recording and Other. No constant has code "0".
 */
package com.prilero.app.lib.enums;

import com.google.gson.annotations.SerializedName;

public enum FilePickerType {

    @SerializedName("1")
    Image,
    @SerializedName("2")
    Audio,
    @SerializedName("3")
    Video,
    @SerializedName("4")
    Document,
    @SerializedName("5")
    Camera,
    @SerializedName("6")
    Record,
    @SerializedName("7")
    Other
}
