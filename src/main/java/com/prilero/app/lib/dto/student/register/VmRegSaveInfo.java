/*
 * Plain holder for a registration to be saved: ids for student, branch, year and term, the
 * selected classes, flags, a receipt voucher, date, description, discount code and introducer.
 */
package com.prilero.app.lib.dto.student.register;

import java.util.ArrayList;
import java.util.List;

public class VmRegSaveInfo {

    /**
     * Defaults to 0 rather than null, so it reads as 0 until a caller sets it.
     */
    public Integer register_id = 0;
    public Integer student_id;
    public Integer branch_id;
    public Integer year_id;
    public Integer term_id;
    public List<VmRegSelectedClass> selected_classes = new ArrayList<>();
    public Boolean del_pre_reg;
    public Boolean is_send_sms_after_update;
    /**
     * Built eagerly, so each new VmRegSaveInfo also runs VmSaveVoucher's field initialisers,
     * including its date lookup through the application context.
     */
    public VmSaveVoucher rec_voucher = new VmSaveVoucher();
    public String reg_date;
    public String description;
    public String discount_code;
    public Integer introducer_id;
}
