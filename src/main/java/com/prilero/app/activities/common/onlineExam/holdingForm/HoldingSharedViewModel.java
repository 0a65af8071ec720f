/*
 * Holds form state shared by HoldingActivity and its form fragments, scoped to the activity. The
 * activity writes branchId, termId and isUpdate before opening a form. clear() resets every field
 * and empties both selection lists in place.
 */
package com.prilero.app.activities.common.onlineExam.holdingForm;

import androidx.lifecycle.ViewModel;

import com.prilero.app.lib.dto.common.onlineExam.holdingForm.stepOne.VmHoldingCreateExamData;
import com.prilero.app.lib.dto.common.onlineExam.holdingForm.stepOne.VmHoldingFormClassCodes;
import com.prilero.app.lib.dto.common.onlineExam.holdingForm.stepOne.VmHoldingFormStudent;
import com.prilero.app.lib.dto.common.onlineExam.holdingForm.stepOne.crudResultExamRequest.VmHoldingStepOneExamData;

import java.util.ArrayList;
import java.util.List;

public class HoldingSharedViewModel extends ViewModel {

    public VmHoldingCreateExamData holdingInfo;

    public VmHoldingStepOneExamData examData;

    /**
     * Both lists start empty and are never null. clear() empties them without replacing them, so
     * anyone holding a reference sees the empty list.
     */
    public List<VmHoldingFormClassCodes> selectedClasses = new ArrayList<>();

    public List<VmHoldingFormStudent> selectedPersons = new ArrayList<>();

    // meta
    public boolean isUpdate = false;

    public String branchId;
    public String termId;

    // پاکسازی همه داده‌ها
    public void clear() {
        holdingInfo = null;
        examData = null;
        branchId = null;
        termId = null;
        isUpdate = false;
        selectedClasses.clear();
        selectedPersons.clear();
    }
}
