/*
 * Carries exams and grade fields for a holding form.
 */
package com.prilero.app.lib.dto.common.onlineExam.holdingForm.stepOne.crudResultExamRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VmHoldingStepOneExamData implements Serializable {
    public List<VmHoldingStepOneExamList> exam_list = new ArrayList<>();
    /**
     * Unlike exam_list, this starts null, so it needs a null check before iteration.
     */
    public List<VmHoldingStepOneGradeFields> grade_fields;
}
