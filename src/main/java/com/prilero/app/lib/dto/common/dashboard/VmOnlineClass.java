/*
 * One online class session for the dashboard: teacher, timing and level text, class and session
 * ids, the training service type and whether it has started.
 */
package com.prilero.app.lib.dto.common.dashboard;

import com.prilero.app.lib.enums.OnlineTrainingServiceTypes;

public class VmOnlineClass {
    public String teacher_full_name,time,level,sessionDate;
    public Integer class_code_id,class_code,session_id;
    public String class_time;
    public OnlineTrainingServiceTypes ot_service;
    public Boolean is_started;
}
