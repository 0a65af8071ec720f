/*
 * Payload of a level-save response: saved levels, an SMS flag and a student name.
 */
package com.prilero.app.lib.dto.common.onlineGetLevels.saveResult;

import java.util.ArrayList;
import java.util.List;

public class VmCrudOlGetLeveResultData {

    /**
     * Initialized empty, so a freshly constructed instance can be iterated without a null check.
     */
    public List<VmOLGetLevelSaveResultLevel> all_levels = new ArrayList<>();
    public Boolean is_send_sms;
    public String student_name;
}
