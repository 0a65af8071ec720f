/*
 * Gson codes for how member documents are received, from "0" for None up to "4" for
 * RequiredForStudent.
 */
package com.prilero.app.lib.enums;

import com.google.gson.annotations.SerializedName;

public enum MemberDocReceiveTypes {
    @SerializedName("0")
    None,

    @SerializedName("1")
    OptionalForTeacher,

    @SerializedName("2")
    RequiredForTeacher,

    @SerializedName("3")
    OptionalForStudent,

    @SerializedName("4")
    RequiredForStudent
}
