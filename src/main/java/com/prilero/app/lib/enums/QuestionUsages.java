/*
 * Question usages by code: "0" reads as InQuestionalExam and "1" as InPdfExam.
 */
package com.prilero.app.lib.enums;

import com.google.gson.annotations.SerializedName;

public enum QuestionUsages {
    @SerializedName("0")
    InQuestionalExam,

    @SerializedName("1")
    InPdfExam
}
