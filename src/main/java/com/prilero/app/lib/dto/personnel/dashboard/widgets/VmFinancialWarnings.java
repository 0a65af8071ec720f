/*
 * One financial warning row: a title, a count, a Long price and a code.
 */
package com.prilero.app.lib.dto.personnel.dashboard.widgets;

public class VmFinancialWarnings {
    public String title;
    public Integer count;
    public Long price;
    public Integer code;
}
