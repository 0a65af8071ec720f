/*
 * Request body for saving a pre-registration: student, branch, term, chosen levels, a voucher, a
 * description and a discount code.
 */
package com.prilero.app.lib.dto.student.preRegister;

import com.prilero.app.lib.dto.student.register.VmSaveVoucher;

import java.util.ArrayList;
import java.util.List;

public class VmSavePreRegister
{
    /**
     * Starts at 0 when unset; description and discount_code start as empty strings, not null.
     */
    public Integer id = 0;
    public Integer student_id;
    public Integer branch_id;
    public Integer term_id;
    public List<VmLevelsPreRegister> pr_levels = new ArrayList<>();
    public VmSaveVoucher rec_voucher;
    public String description = "";
    public String discount_code = "";
}
