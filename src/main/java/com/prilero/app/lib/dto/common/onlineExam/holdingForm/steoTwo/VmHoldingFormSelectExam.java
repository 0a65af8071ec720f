/*
 * Pairs grade fields, as VmCrudResult entries, with a list of exams to choose from; both lists
 * start null.
 */
package com.prilero.app.lib.dto.common.onlineExam.holdingForm.steoTwo;

import com.prilero.app.lib.dto.common.VmCrudResult;

import java.util.List;

public class VmHoldingFormSelectExam {
    public List<VmCrudResult> grade_fields;
    public List<VmHoldingFormExam> exam_list;
}
