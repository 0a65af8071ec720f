/*
 * Payment kinds that Gson reads by code: income kinds use "1" to "9" and outcome kinds start at
 * "1000", so no constant has code "0".
 */
package com.prilero.app.lib.enums;

import com.google.gson.annotations.SerializedName;

public enum PayTypes {
    //Income
    @SerializedName("1")
    InsOnlineRegister,

    @SerializedName("2")
    InsOnlinePreRegister,

    @SerializedName("3")
    InsOnlineSaleFactor,

    @SerializedName("4")
    InsInstallment,

    @SerializedName("5")
    InsStudentDebt,

    @SerializedName("6")
    InsOnlineGetlevel,

    @SerializedName("7")
    InsExam,

    @SerializedName("8")
    InsStudentIncreaseCredit,

    @SerializedName("9")
    InsOnlineStore,

    //Outcome
    @SerializedName("1000")
    ResellerCharge,

    @SerializedName("1001")
    ChargeInstitute,

    @SerializedName("1002")
    PrileroOrder,

    /**
     * Shopping has the highest code, "1003", but its ordinal is only 12.
     */
    @SerializedName("1003")
    Shopping

}
