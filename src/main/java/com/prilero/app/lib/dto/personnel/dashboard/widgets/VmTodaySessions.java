/*
 * Three VmSessionWidget lists, past, current and future; none is created by default, so each
 * starts null.
 */
package com.prilero.app.lib.dto.personnel.dashboard.widgets;

import java.util.List;

public class VmTodaySessions {
    public List<VmSessionWidget> past_sessions;
    public List<VmSessionWidget> current_sessions;
    public List<VmSessionWidget> future_clasess;
}
