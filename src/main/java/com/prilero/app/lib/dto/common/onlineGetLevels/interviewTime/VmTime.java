/*
 * Describes one time slot by id, text and an interview_status string.
 */
package com.prilero.app.lib.dto.common.onlineGetLevels.interviewTime;

public class VmTime {
    public String interview_status;
    public String time_text;
    public Integer time_id;
}
