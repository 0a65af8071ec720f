/*
 * Maps approval codes "0" to "2" to constants via Gson @SerializedName, with "0" meaning Accepted.
 */
package com.prilero.app.lib.enums;

import com.google.gson.annotations.SerializedName;

public enum ApprovalStatusTypes {
    @SerializedName("0")
    Accepted,
    @SerializedName("1")
    Waiting,
    @SerializedName("2")
    Rejected
}
