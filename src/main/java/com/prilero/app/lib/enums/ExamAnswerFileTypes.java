/*
 * Maps exam answer file codes "0" to "2" to image, voice and compressed via Gson @SerializedName.
 */
package com.prilero.app.lib.enums;

import com.google.gson.annotations.SerializedName;

public enum ExamAnswerFileTypes {
    @SerializedName("0")
    Image,
    @SerializedName("1")
    Voice,
    @SerializedName("2")
    Compressed
}
