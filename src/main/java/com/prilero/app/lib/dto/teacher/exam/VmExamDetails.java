/*
 * Pairs an exam title with a list of VmResultPercentageList rows, which starts empty.
 */
package com.prilero.app.lib.dto.teacher.exam;

import java.util.ArrayList;
import java.util.List;

/**
 * @Package: com.prilero.app.lib.dto.teacher.exam
 * @ClassName: VmExamDetails
 */
public class VmExamDetails {
    public String exam_title;
    public List<VmResultPercentageList> exam_detail = new ArrayList<>();
}
