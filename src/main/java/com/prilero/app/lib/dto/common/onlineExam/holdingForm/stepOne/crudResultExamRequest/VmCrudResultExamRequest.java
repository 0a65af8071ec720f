/*
 * Wraps a response with a success flag, a message, and exam data in other_data.
 */
package com.prilero.app.lib.dto.common.onlineExam.holdingForm.stepOne.crudResultExamRequest;

import java.io.Serializable;

public class VmCrudResultExamRequest implements Serializable {
    public Boolean succeed;
    public String message;
    public VmHoldingStepOneExamData other_data;
}
