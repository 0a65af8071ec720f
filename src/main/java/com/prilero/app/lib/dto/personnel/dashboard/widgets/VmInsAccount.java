/*
 * Pairs plan_ and ins_ counts for SMS, exams and registrations, holds hosting sizes in kilobytes
 * as Long, and lists VmInsSite entries.
 */
package com.prilero.app.lib.dto.personnel.dashboard.widgets;

import java.util.List;

public class VmInsAccount {
    public List<VmInsSite> sites;
    public Integer plan_sms;
    public Long host_in_kb;
    public Integer ins_sms;
    public Integer plan_exams;
    public Integer ins_regs;
    /**
     * Boolean wrapper, so it can be null as well as true or false.
     */
    public Boolean is_unlimited;
    public Integer plan_regs;
    public String expire_date;
    public Integer remained_days;
    public Integer ins_exams;
    public Long max_host_in_kb;
}
