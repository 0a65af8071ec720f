/*
 * Wraps the list of students offered for selection; the list starts null.
 */
package com.prilero.app.lib.dto.common.onlineExam.holdingForm.stepOne;

import java.util.List;

public class VmHoldingFormSelectperson {
    public List<VmHoldingFormStudent> students;
}
