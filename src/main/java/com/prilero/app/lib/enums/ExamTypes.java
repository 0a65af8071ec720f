/*
 * Maps exam codes "0" and "1" to question-based and PDF exams via Gson @SerializedName.
 */
package com.prilero.app.lib.enums;

import com.google.gson.annotations.SerializedName;

public enum ExamTypes {
    @SerializedName("0")
    QuestionalExam,
    @SerializedName("1")
    PdfExam
}
