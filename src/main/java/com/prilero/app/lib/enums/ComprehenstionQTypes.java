/*
 * Maps question codes "0" and "1" to multiple-choice and descriptive via Gson @SerializedName.
 */
package com.prilero.app.lib.enums;

import com.google.gson.annotations.SerializedName;

public enum ComprehenstionQTypes {
    @SerializedName("0")
    MultipleChoice,
    @SerializedName("1")
    Descriptive
}
