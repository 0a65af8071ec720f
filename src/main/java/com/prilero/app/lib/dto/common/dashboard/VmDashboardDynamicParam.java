/*
 * Mutable bag of dashboard values: visibility flags for student features, several counters, online
 * class lists, announcements and a free-text info string. The constructor gives safe starting
 * values to some of these fields so the dashboard can read them before a response fills them.
 */
package com.prilero.app.lib.dto.common.dashboard;

import com.prilero.app.lib.dto.common.VmCrudResult;
import com.prilero.app.lib.dto.student.announcement.VmAnnouncementsList;

import java.util.ArrayList;
import java.util.List;

public class VmDashboardDynamicParam {
    public Boolean has_delayed_install,
            show_student_turnover, show_student_increasecredit, show_student_prereg
            , show_student_homework, show_student_getlevel, show_student_certificate, show_salary_bill_list;
    public Integer install_count, exam_count, notify_unseen_count
            , unseen_homework, adobe_class_count;
    public String adobe_classes;
    public List<VmOnlineClass> today_online_classes, online_classes;
    public List<VmAnnouncementsList> announces;
    public List<VmCrudResult> dynamic_announces;
    public List<Integer> announceIds;
    public String today_info;

    public VmDashboardDynamicParam() {
        // Only these three counters start at 0; unseen_homework and adobe_class_count stay null.
        this.install_count = this.exam_count = this.notify_unseen_count = 0;
        today_online_classes = new ArrayList<>();
        online_classes = new ArrayList<>();
        announces = new ArrayList<>();
        dynamic_announces = new ArrayList<>();
        // announceIds and adobe_classes are not set here and stay null, unlike the lists above,
        // which start empty.
        today_info = "";
    }

}
