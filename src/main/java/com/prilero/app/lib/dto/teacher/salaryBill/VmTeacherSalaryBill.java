/*
 * Groups a teacher's salary bills over a from and to date range.
 */
package com.prilero.app.lib.dto.teacher.salaryBill;

import java.util.ArrayList;
import java.util.List;

public class VmTeacherSalaryBill {
    public String teacher_name;
    public String from_date;
    public String to_date;
    public List<VmAllBills> all_bills;
    public boolean first_time_list;

    /**
     * Only all_bills is created here; first_time_list is a primitive, so it starts false.
     */
    public VmTeacherSalaryBill() {
        all_bills = new ArrayList<>();
    }
}
