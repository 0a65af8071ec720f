/*
 * Label styles for multiple-choice options, each tied by Gson to its own code; for example, code
 * "3" reads as PersianLetters.
 */
package com.prilero.app.lib.enums;

import com.google.gson.annotations.SerializedName;

public enum MultiChoiceLabels {
    @SerializedName("0")
    Numeric,

    @SerializedName("1")
    EnglishUpperCaseLetters,

    @SerializedName("2")
    EnglishLowerCaseLetters,

    @SerializedName("3")
    PersianLetters,

    @SerializedName("4")
    AbjadLetters,

    @SerializedName("5")
    GrecianLetters
}
