/*
 * One received check row with bank details and a Long price; tempTime is a primitive long, so it
 * starts at 0, not null.
 */
package com.prilero.app.lib.dto.personnel.financialWraning;

public class VmFinancialReceiptCheck {
    public Integer voucher_number;
    public String bank_branch;
    public String date;
    public String bank_name;
    public String number;
    public Long price;
    public String tafsil;

    public long tempTime;

}
