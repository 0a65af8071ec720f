/*
 * Bundles one settlement record with a term id, a current financial year flag and the bank, settle
 * type and term lists used alongside it. No field is initialised, so each one stays null until
 * set.
 */
package com.prilero.app.lib.dto.personnel.manualSettle;

import com.prilero.app.lib.dto.student.manualSettle.VmBank;
import com.prilero.app.lib.dto.student.manualSettle.VmSettleType;
import com.prilero.app.lib.dto.student.register.VmSelectedList;

import java.util.List;

public class VmManualSettleInfo {
    public Integer term_id;
    public VmManualSettleList model;
    public Boolean is_in_current_fyear;
    public List<VmBank> banks;
    public List<VmSettleType> settle_types;
    public List<VmSelectedList> all_terms;
}
