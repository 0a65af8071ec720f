/*
 * Form data for a manual settlement: two name-and-mobile pairs, a date, a time and the lists of
 * banks, settlement types and branches to choose from.
 */
package com.prilero.app.lib.dto.student.manualSettle;

import com.prilero.app.lib.dto.student.register.VmSelectedList;

import java.util.ArrayList;
import java.util.List;

public class VmSettleManual {
    public String person_name;// لشخص واردکننده اطلاعات
    public String person_mobile;
    public String stude_name;// برای دانش آموز
    public String stude_mobile;
    public String date;
    public String time;
    public List<VmBank> banks;
    public List<VmSettleType> settle_type;
    public List<VmSelectedList> branches;
    public VmSettleManual(){
        // The three lists start empty, so choices can be added directly.
        banks = new ArrayList<>();
        settle_type = new ArrayList<>();
        branches = new ArrayList<>();
        stude_name = person_name;
        stude_mobile = person_mobile;
    }
}
