/*
 * Lists the interview time slots offered on one date string.
 */
package com.prilero.app.lib.dto.common.onlineGetLevels.interviewTime;

import java.util.List;

public class VmAvailableInterviewTime {
    public String date;
    public List<VmTime> times;
}
