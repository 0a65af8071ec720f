/*
 * Describes one salary bill: its year, ids, date, term, branch, amounts, settlement flag, sessions
 * and the class codes it covers.
 */
package com.prilero.app.lib.dto.teacher.salaryBill;

import java.util.List;

public class VmAllBills {
    public Integer financial_year_id;
    public Integer bill_id;
    public String title;
    public String date;
    public String term;
    public Integer class_count;
    public String branch_name;
    /**
     * The two money totals use Long, while advantages and deductions below are Integer.
     */
    public Long payment_institute;
    public Long total_price;
    public Boolean is_settlement;
    public Integer session_count;
    public List<VmSalaryClassCodes> class_codes;
    public String description;  // توضیحات
    public Integer advantages;  // امتیازات
    public Integer deductions;  // کسورات
    public Integer number;  // شماره

}
