package com.prilero.app.lib.dto.personnel.financialWraning;

/**
 * One overdue installment row; price is a Long, like the prices in the dashboard.
 */
public class VmFinancialOverdueInstallments {
    public String due_date;
    public String payer_father;
    public String payer_national;
    public String payer;
    public Integer number;
    public Long price;

    /**
     * tempTime is a primitive long, so it defaults to 0 instead of null.
     */
    public long tempTime;


}
