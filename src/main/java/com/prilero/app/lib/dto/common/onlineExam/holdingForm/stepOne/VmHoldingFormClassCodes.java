package com.prilero.app.lib.dto.common.onlineExam.holdingForm.stepOne;

/**
 * A class code that an exam can be held for, listed per term; selected starts false.
 */
public class VmHoldingFormClassCodes {
    public Integer class_code_id;
    public Integer code;
    public String level;
    public String teacher;
    public Integer term_id;
    public boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
