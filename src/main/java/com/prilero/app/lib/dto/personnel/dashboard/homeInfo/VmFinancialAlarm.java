/*
 * Describes one financial alarm: a code, a title, a price as a Long and a count.
 */
package com.prilero.app.lib.dto.personnel.dashboard.homeInfo;

public class VmFinancialAlarm {
    public Integer code;
    public String title;
    public Long price;
    public Integer count;
}
