/*
 * Sets how a descriptive answer may be given: text only ("0"), file only ("1") or both ("2").
 */
package com.prilero.app.lib.enums;

import com.google.gson.annotations.SerializedName;

public enum DescriptiveAnswerTypes {
    @SerializedName("0")
    OnlyDescriptive,
    @SerializedName("1")
    OnlyFile,
    @SerializedName("2")
    Both,
}
