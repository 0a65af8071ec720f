/*
 * One class code line on a salary bill: its level, session count, salary method, type and base and
 * total prices.
 */
package com.prilero.app.lib.dto.teacher.salaryBill;

public class VmSalaryClassCodes {
    public Integer id;
    public Integer class_code;
    public String level;
    public Integer class_code_id;
    public Integer session_count;
    public String salary_method;
    public String type;
    public Long base_price;
    public Long total_price;

}
