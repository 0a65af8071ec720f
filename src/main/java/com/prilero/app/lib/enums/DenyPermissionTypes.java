/*
 * Lists permission restrictions, each bound by Gson @SerializedName to a numeric string code. The
 * codes cover vouchers, registration, factors, lists, services, credit, panel logins, turnover,
 * discounts and personnel status.
 */
package com.prilero.app.lib.enums;

import com.google.gson.annotations.SerializedName;

public enum DenyPermissionTypes {
    @SerializedName("0")
    VoucherDate,
    @SerializedName("1")
    RegisterDate,
    @SerializedName("2")
    RegisterSelectDiscount,
    @SerializedName("3")
    RegisterCashDiscount,
    @SerializedName("4")
    RegisterPrice,
    @SerializedName("5")
    Factor,
    @SerializedName("6")
    FactorDiscount,
    @SerializedName("7")
    FactorPrice,
    @SerializedName("8")
    FactorTax,
    @SerializedName("9")
    RegisterDebtor,
    @SerializedName("10")
    InsClassCodePrice,
    /**
     * Codes jump from "10" to "14", so JSON values "11" to "13" match no constant here. Existing
     * codes must stay fixed when constants are added.
     */
    @SerializedName("14")
    PreventPrintList,
    @SerializedName("15")
    PreventOutputExcelList,
    @SerializedName("16")
    InsServicesManagement,
    @SerializedName("17")
    RemovableCredit,
    @SerializedName("18")
    LoginStudentsPanel,
    @SerializedName("19")
    RegisterViaAllowedClasses,
    @SerializedName("20")
    ViewUserInfo,
    @SerializedName("21")
    AllBranchesTurnover,
    @SerializedName("22")
    LoginTeachersPanel,
    @SerializedName("23")
    BasicDiscounts,
    @SerializedName("24")
    ShowPersonnelDebtorCreditorStatus
}
