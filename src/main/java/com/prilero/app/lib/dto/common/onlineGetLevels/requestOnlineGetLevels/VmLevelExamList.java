/*
 * Describes one exam by id and title, with a Long price and whether an interview is required.
 */
package com.prilero.app.lib.dto.common.onlineGetLevels.requestOnlineGetLevels;

public class VmLevelExamList {
    public Long get_level_price;
    public Boolean is_interview_required;
    public String exam_title;
    public Integer exam_id;
}
