/*
 * One saved level record: id, student name, level reference, interview text and SMS flag.
 */
package com.prilero.app.lib.dto.common.onlineGetLevels.saveResult;

public class VmOLGetLevelSaveResult {
    public Integer id;
    public String student_name;
    public Integer level_id;
    public String interview_desc = "";
    public Boolean is_send_sms;
}
