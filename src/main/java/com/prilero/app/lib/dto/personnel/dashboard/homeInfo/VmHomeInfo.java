/*
 * Gathers the dashboard home data. This covers days until expiration, update text and flag, and
 * register and receive statistics. It also holds photo confirmations, financial alarms,
 * announcements, dynamic announces, account info and a poll.
 */
package com.prilero.app.lib.dto.personnel.dashboard.homeInfo;

import com.prilero.app.lib.dto.common.VmCrudResult;
import com.prilero.app.lib.dto.personnel.dashboard.widgets.VmLast3TermWidget;
import com.prilero.app.lib.dto.student.announcement.VmAnnouncementsList;
import com.prilero.app.lib.dto.student.poll.VmPollInfo;

import java.util.ArrayList;
import java.util.List;

public class VmHomeInfo {
    public Double days_until_expiration;
    public String updates_text;
    public List<VmLast3TermWidget> register_statistics = new ArrayList<>();
    public List<VmLast3TermWidget> receive_statistics = new ArrayList<>();
    public Boolean show_new_update;
    public Integer photo_confirmations;
    public List<VmFinancialAlarm> financial_alarms = new ArrayList<>();
    /**
     * Unlike the other lists, announces has no initializer and stays null until assigned, so
     * readers must check it.
     */
    public List<VmAnnouncementsList> announces;
    public List<VmCrudResult> dynamic_announces = new ArrayList<>();
    public VmAccountInfo account_info = new VmAccountInfo();
    public VmPollInfo dynamic_prilero_poll = new VmPollInfo();
}
