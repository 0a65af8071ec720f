/*
 * Census status codes start at "1", so each ordinal is one below its code: Present has ordinal 0
 * and code "1".
 */
package com.prilero.app.lib.enums;

import com.google.gson.annotations.SerializedName;

public enum StuCensusStatusTypes
    {
        //حاضر
        @SerializedName("1")
        Present,

        //غایب
        @SerializedName("2")
        Absent,

        //بی نظر
        @SerializedName("3")
        Unknown
    }
