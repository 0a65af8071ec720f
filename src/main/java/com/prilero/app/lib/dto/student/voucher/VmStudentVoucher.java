/*
 * Holds a voucher summary: one uncashed-cheque total and a list of VmStudentVoucherList rows.
 */
package com.prilero.app.lib.dto.student.voucher;

import java.util.ArrayList;
import java.util.List;

/**
 * @Package: com.prilero.app.lib.dto.student.voucher
 * @ClassName: VmStudentVoucher
 */
public class VmStudentVoucher {
    public Long sum_uncashed_cheques;
    /**
     * Starts as an empty list, so a new instance has no null list until it is overwritten.
     */
    public List<VmStudentVoucherList> vouchers = new ArrayList<>();
}
