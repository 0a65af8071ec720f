/*
 * Question formats keyed by Gson codes; code "2" reads as Comprehension, the last constant.
 */
package com.prilero.app.lib.enums;

import com.google.gson.annotations.SerializedName;

public enum QuestionTypes {
    @SerializedName("0")
    MultipleChoice,

    @SerializedName("1")
    Descriptive,

    @SerializedName("2")
    Comprehension
}
