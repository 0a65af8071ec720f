/*
 * Names one time column by id and display text.
 */
package com.prilero.app.lib.dto.common.onlineGetLevels.interviewTime;

public class VmInterviewTimeColumn {
    public Integer time_id;
    public String time_text;
}
