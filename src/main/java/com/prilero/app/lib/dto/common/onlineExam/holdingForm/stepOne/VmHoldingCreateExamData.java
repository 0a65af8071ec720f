/*
 * Gathers what a holding form needs to open: the current holding info plus option lists for
 * holding types, terms, class codes and correctors.
 */
package com.prilero.app.lib.dto.common.onlineExam.holdingForm.stepOne;

import com.prilero.app.lib.dto.common.VmNumberSelectList;

import java.util.ArrayList;
import java.util.List;

public class VmHoldingCreateExamData {

    /**
     * Starts null until assigned, unlike the four lists below, which start empty.
     */
    public VmHoldingFormInfo holding_info;
    public List<VmNumberSelectList> holding_types = new ArrayList<>();
    public List<VmNumberSelectList> all_terms = new ArrayList<>();
    public List<VmHoldingFormClassCodes> class_codes = new ArrayList<>();
    public List<VmHoldingFormCorrectors> corrector_list = new ArrayList<>();

}
