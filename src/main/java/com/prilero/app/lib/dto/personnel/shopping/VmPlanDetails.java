/*
 * Plan details with PascalCase fields. The counts and DurationInDay default to 0 and HostInKB to
 * 0L, while Type, Title and IsFreeDomain start null.
 */
package com.prilero.app.lib.dto.personnel.shopping;

import com.prilero.app.lib.enums.PlanTypes;

public class VmPlanDetails {
    public Integer id;
    public PlanTypes Type;
    public String Title;
    public Integer RegistrationNumber = 0;
    public Integer ExamNumber = 0;
    public Integer SmsNumber = 0;
    public Integer DurationInDay = 0;
    public Long HostInKB = 0L;
    public Boolean IsFreeDomain;

    /**
     * The three display strings start as a dash, so an unset duration, host size or price shows -;
     * Price here is a String.
     */
    public String DurationInDayTitle = "-";
    public String HostInKBTitle = "-";
    public String Price = "-";
}
