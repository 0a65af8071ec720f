/*
 * One term row whose counts and prices start at zero, so unset values read as 0 rather than null.
 */
package com.prilero.app.lib.dto.personnel.dashboard.widgets;

public class VmLast3TermWidget {
    public Integer normal_count = 0;
    public Integer online_count = 0;
    /**
     * Keeps this fixed placeholder text until a real title is assigned.
     */
    public String term_title = "تعریف نشده";
    public Long online_price;
    public Long normal_price;

    public VmLast3TermWidget() {
        normal_count = 0;
        online_count = 0;
        online_price = normal_price = 0L;
    }
}
