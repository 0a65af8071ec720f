/*
 * Lightweight dashboard entry: a display title string, an icon resource id and the activity class
 * to open.
 */
package com.prilero.app.lib.dto.common.dashboard;

public class VmDashboardItemView {
    public String title;
    public Integer icon;
    public Class<?> activity;

    public VmDashboardItemView(String title, Integer icon, Class<?> activity) {
        this.title = title;
        this.icon = icon;
        this.activity = activity;
    }
}
