/*
 * Maps exam send outcomes via Gson @SerializedName: "0" none, "1" success and "2" error.
 */
package com.prilero.app.lib.enums;

import com.google.gson.annotations.SerializedName;

public enum ExamSendResultType {
    @SerializedName("0")
    None,
    @SerializedName("1")
    Success,
    @SerializedName("2")
    Error
}
