package com.prilero.app.lib.dto.student;

/**
 * Installment row; remaining is the part of price still owed after payment.
 */
public class VmStudentInstallmentData {
    public String f_name; // نام بانک
    public Integer id; // شناسه قسط
    public Integer reg_id; // شناسه ثبت نام
    public Integer number; // شماره ردیف
    public Long price; // قیمت قسط
    public String due_date; // تاریخ سر رسید
    public String user_full_name; // نام کامل کاربر
    public String due_date_en; // تاریخ سر رسید قسط
    public String is_settlement; // وضعیت تسویه قسط
    public Long payment; // مبلغ پرداخت شده برای قسط
    public String term; // ترم
    public Long remaining; // مبلغ باقی مانده قسط
    public String branch_name; // نام شعبه
    public Integer term_id; // شناسه ترم
    public Integer branch_id;
    public Integer payment_state_id; // شناسه وضعیت
    public Integer payment_state; // وضعیت پرداخت
    public Integer reg_number; // شماره ثبت نام
    public Integer user_id; // شناسه کاربر
    public Integer rec_voucher_id; // شناسه فایل رسید

    /**
     * Builds a searchable line from the listed fields, with no trailing space after reg_number.
     * Every "null" substring is removed, including ones inside names.
     */
    @Override
    public String toString() {
        return (number + " "
                + due_date + " "
                + price + " "
                + branch_name + " "
                + term + " "
                + f_name + " "
                + user_full_name + " "
                + payment + " "
                + remaining + " "
                + reg_number)
                .replace("null","");
    }
}
