/*
 * Session statuses by Gson code: "0" is Normal, and codes "1" to "3" map in order to Jobrani,
 * Jaygozin and Canceli.
 */
package com.prilero.app.lib.enums;

import com.google.gson.annotations.SerializedName;

public enum SessionStatusTypes {
    @SerializedName("0")
    Normal,

    @SerializedName("1")
    Jobrani,

    @SerializedName("2")
    Jaygozin,

    @SerializedName("3")
    Canceli

}
