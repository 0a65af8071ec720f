/*
 * A list of per-level statistics and a flag for exams that are only multiple choice; the list
 * starts empty.
 */
package com.prilero.app.lib.dto.student.onlineExam;

import java.util.ArrayList;
import java.util.List;

public class VmLevelPercent {
    public List<VmStatsLevel> list;
    public boolean is_exam_only_multiple_choice;

    public VmLevelPercent(){
        list = new ArrayList<>();
    }
}
