/*
 * Holds one installment's id, price, date string and overdue flag, all as nullable wrapper types.
 */
package com.prilero.app.lib.dto.common.insInstallment;

public class VmInsInstallment {
    public Integer id;
    public Long price;
    public String installment_date;
    public Boolean is_overdue_installment;
}
