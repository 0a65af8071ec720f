package com.prilero.app.lib.dto.teacher.onlineClass;

/*
Model for send Teacher Online Training Poll
 */
public class VmTeacherOnlineTrainingPoll {
    public Integer session_id;
    public Integer result;
    public String description;

    /**
     * Description starts empty so a poll sent without text carries "" and not null.
     */
    public VmTeacherOnlineTrainingPoll() {
        description = "";
    }
}
