/*
 * Flat figures for four periods, today, yesterday, last_week and last_month; each period repeats
 * the ten metrics regs, regs_p, pre_regs, pre_regs_p, get_levels, get_levels_p, studs, cashes, pos
 * and gateway, giving 40 fields. These are the seven fields of VmInsStatistics plus the three of
 * VmReceivedStatistics, each with a period prefix.
 */
package com.prilero.app.lib.dto.personnel.dashboard.widgets;

public class VmSettlesStatistic {
    /**
     * Counts are Integer and amounts are Long, so every field starts as null rather than 0;
     * declaration order mixes the periods, so search by full name.
     */
    public Long yesterday_pre_regs_p;
    public Long today_regs_p;
    public Long today_cashes;
    public Long yesterday_regs_p;
    public Long today_pos;
    public Long last_week_gateway;
    public Integer last_month_studs;
    public Long yesterday_pos;
    public Long today_gateway;
    public Integer yesterday_regs;
    public Long last_month_pos;
    public Integer last_week_get_levels;
    public Long today_pre_regs_p;
    public Long yesterday_gateway;
    public Integer today_studs;
    public Integer yesterday_get_levels;
    public Long last_month_pre_regs_p;
    public Integer yesterday_studs;
    public Integer last_week_studs;
    public Long last_week_get_levels_p;
    public Long yesterday_cashes;
    public Long yesterday_get_levels_p;
    public Integer today_get_levels;
    public Integer last_month_pre_regs;
    public Integer today_regs;
    public Integer yesterday_pre_regs;
    public Long last_week_pre_regs_p;
    public Long last_week_pos;
    public Long last_month_regs_p;
    public Integer last_month_get_levels;
    public Long last_week_cashes;
    public Integer last_week_regs;
    public Long last_month_cashes;
    public Long last_month_gateway;
    public Long today_get_levels_p;
    public Integer last_week_pre_regs;
    public Integer last_month_regs;
    public Integer today_pre_regs;
    public Long last_week_regs_p;
    public Long last_month_get_levels_p;
}
