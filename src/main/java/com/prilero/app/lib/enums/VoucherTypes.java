/*
 * Voucher kinds with no serialized codes and None first at ordinal 0; the trailing comma after the
 * last constant is legal Java.
 */
package com.prilero.app.lib.enums;

public enum VoucherTypes {
    None,
    Register,
    Factor,
    GetLevelPrice,
    StudentRegisterCancel,
    StudentPreRegister,
    Installment,
    TeacherSalaryBill,
    PersonnelSalaryBill,
}
