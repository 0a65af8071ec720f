/*
 * Sums up one teacher's poll results in a term: vote count, average and titled values in items.
 */
package com.prilero.app.lib.dto.teacher.pollResult;

import com.prilero.app.lib.dto.common.VmTitleValue;

import java.util.ArrayList;
import java.util.List;

public class VmTeacherPollResults {

    public Integer term_id, user_id, vote_count;
    public String term_title, user_full_name, poll_title;
    public Float vote_average;
    public List<VmTitleValue> items;

    /**
     * Only items is created; every other field stays null until set.
     */
    public VmTeacherPollResults() {
        items = new ArrayList<>();
    }
}
