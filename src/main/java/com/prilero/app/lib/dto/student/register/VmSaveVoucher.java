/*
 * Plain holder for a voucher to be saved, with term, branch, type, account selections, usage mode,
 * source, user and year ids, and four lists of Long values for cashes, cheques, havales and
 * spend_cheques. Its only work is done by field initialisers when an instance is created.
 */
package com.prilero.app.lib.dto.student.register;

import com.prilero.app.MyApp;
import com.prilero.app.lib.enums.VoucherFormUsageModeTypes;
import com.prilero.app.lib.enums.VoucherSourceTypes;
import com.prilero.app.lib.enums.VoucherTypes;

import ir.smartlab.persiandatepicker.PersianDatePicker;

import java.util.ArrayList;
import java.util.List;

public class VmSaveVoucher {

    public Integer term_id;
    public Integer voucher_id;
    /**
     * Filled at construction with the current Persian date in short form from a PersianDatePicker
     * built on the application context, so that context must be available whenever a VmSaveVoucher
     * is created, and each instance keeps the date of its own creation.
     */
    public String voucher_date = new PersianDatePicker(MyApp.getContext()).getDisplayPersianDate().getPersianShortDate();
    public String description;
    public Integer branch_id;
    public VoucherTypes op_type;
    /**
     * Defaults to false and op_id to 0, so both read as set values before any caller assigns them.
     */
    public Boolean is_rec_voucher = false;
    public Integer op_id = 0;
    public Integer selected_moein_id;
    public Integer selected_tafsil_id;
    public Long sumVoucherPrice;
    public VoucherFormUsageModeTypes usage_mode;
    /**
     * Starts as VoucherSourceTypes.None rather than null.
     */
    public VoucherSourceTypes source_type = VoucherSourceTypes.None;
    /**
     * All four lists start empty, so callers can add entries without creating them.
     */
    public List<Long> cashes = new ArrayList<>();
    public List<Long> cheques = new ArrayList<>();
    public List<Long> havales = new ArrayList<>();
    public List<Long> spend_cheques = new ArrayList<>();
    public Integer cheque_issuer_user_id;
    public Integer user_id;
    public Integer financial_year_id;
}
