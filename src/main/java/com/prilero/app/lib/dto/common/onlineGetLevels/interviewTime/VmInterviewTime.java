/*
 * Combines time columns with the available interview slots grouped by date; both lists start null.
 */
package com.prilero.app.lib.dto.common.onlineGetLevels.interviewTime;

import java.util.List;

public class VmInterviewTime {
    public List<VmInterviewTimeColumn> columns;
    public List<VmAvailableInterviewTime> available_interview_time;

}
