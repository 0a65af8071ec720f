/*
 * Maps member role codes "0" to "4" to personnel, teacher, student, other person and manager via
 * Gson @SerializedName.
 */
package com.prilero.app.lib.enums;

import com.google.gson.annotations.SerializedName;

public enum InsMemberTypes {
    @SerializedName("0")
    Personnel,
    @SerializedName("1")
    Teacher,
    @SerializedName("2")
    Student,
    @SerializedName("3")
    OtherPerson,
    @SerializedName("4")
    Manager,
}
