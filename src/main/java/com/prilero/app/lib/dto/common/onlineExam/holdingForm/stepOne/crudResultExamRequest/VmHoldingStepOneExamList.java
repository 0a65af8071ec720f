package com.prilero.app.lib.dto.common.onlineExam.holdingForm.stepOne.crudResultExamRequest;

import com.prilero.app.lib.enums.ExamTypes;

import java.io.Serializable;

/**
 * An exam that can be held, as listed in step one; selected starts false.
 */
public class VmHoldingStepOneExamList implements Serializable {
    public Integer id;
    public Integer code;
    public ExamTypes exam_type;
    public Integer question_count;
    public String title;
    public boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
