/*
 * Registration figures set in one step through the constructor; each Integer count has a matching
 * Long _p field, except studs.
 */
package com.prilero.app.lib.dto.personnel.dashboard.widgets;

public class VmInsStatistics {
    public Integer regs;
    public Long regs_p;
    public Integer pre_regs;
    public Long pre_regs_p;
    public Integer studs;
    public Integer get_levels;
    public Long get_levels_p;

    /**
     * Arguments are assigned in declaration order; swapping two arguments of the same type at a
     * call site still compiles.
     */
    public VmInsStatistics(Integer regs, Long regs_p, Integer pre_regs, Long pre_regs_p, Integer studs, Integer get_levels, Long get_levels_p) {
        this.regs = regs;
        this.regs_p = regs_p;
        this.pre_regs = pre_regs;
        this.pre_regs_p = pre_regs_p;
        this.studs = studs;
        this.get_levels = get_levels;
        this.get_levels_p = get_levels_p;
    }
}
