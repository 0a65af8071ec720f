/*
 * One payment check row with bank and number details, a Long price, and a primitive tempTime that
 * starts at 0.
 */
package com.prilero.app.lib.dto.personnel.financialWraning;

public class VmFinancialPaymentCheck {
    public String date;
    public String tafsil;
    public String dar_vajh;
    public String issue_bank;
    public Integer voucher_number;
    public String number;
    public Long price;

    public long tempTime;
}
