/*
 * Plain data holder for one voucher row, with ids, text fields, two flags and five price amounts,
 * all as public nullable wrappers.
 */
package com.prilero.app.lib.dto.student.voucher;

/**
 * @Package: com.prilero.app.lib.dto.student.voucher
 * @ClassName: VmStudentVoucherList
 */
public class VmStudentVoucherList {
    public Integer voucher_id;
    public Integer rel_id;
    public Integer voucher_number;
    public String voucher_description;
    public String date;
    public String is_online;
    public String branch_title;

    public Boolean connected_to_install;
    public String financial_year;

    /**
     * Each price is a nullable Long; nothing here relates all_price to the other four amounts.
     */
    public Long all_price;
    public Long cash_price;
    public Long cheque_price;
    public Long quota_price;
    public Long havale_price;
}
