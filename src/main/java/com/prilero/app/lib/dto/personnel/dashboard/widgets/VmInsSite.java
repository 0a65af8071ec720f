/*
 * One site entry inside VmInsAccount: domain, expiry text and remaining days.
 */
package com.prilero.app.lib.dto.personnel.dashboard.widgets;

public class VmInsSite {
    public String domain;
    public Integer remained_days;
    public String expire;
}
