/*
 * Combines the poll options with per-teacher poll results.
 */
package com.prilero.app.lib.dto.teacher.pollResult;

import com.prilero.app.lib.dto.common.VmNumberSelectList;

import java.util.ArrayList;
import java.util.List;

public class VmPollResultData {
    public List<VmNumberSelectList> polls;
    public List<VmTeacherPollResults> teacher_poll_results;

    /**
     * Both lists start empty so callers can add to them without null checks.
     */
    public VmPollResultData() {
        polls = new ArrayList<>();
        teacher_poll_results = new ArrayList<>();
    }
}
