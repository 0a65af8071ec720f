/*
 * Turnover print data: a person flag, branch and report titles, and two amounts, one long and one
 * double.
 */
package com.prilero.app.lib.dto.common.printService;

public class VmTurnover {
    public boolean isPerson;
    public String branch_title;
    public String rptTitle;
    public long bes;
    public double bed;
}
