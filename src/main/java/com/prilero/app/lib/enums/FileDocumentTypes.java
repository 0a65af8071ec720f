/*
 * Maps codes "0" and "1" to description and document entries via Gson @SerializedName.
 */
package com.prilero.app.lib.enums;

import com.google.gson.annotations.SerializedName;

public enum FileDocumentTypes {
    @SerializedName("0")
    Description,
    @SerializedName("1")
    Document
}
