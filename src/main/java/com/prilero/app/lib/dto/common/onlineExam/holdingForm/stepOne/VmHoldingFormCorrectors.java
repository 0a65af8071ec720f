/*
 * Represents one teacher offered as a corrector, with a selected flag read and changed through
 * isSelected and setSelected.
 */
package com.prilero.app.lib.dto.common.onlineExam.holdingForm.stepOne;

import java.io.Serializable;

public class VmHoldingFormCorrectors implements Serializable {
    public String teacher_name;
    public Integer teacher_id;
    public String father_name;
    /**
     * This is a primitive boolean, so a new instance starts unselected (false) rather than null.
     */
    public boolean selected;

    /**
     * Prints only teacher_name and father_name, leaving out teacher_id and selected.
     */
    @Override
    public String toString() {
        return "VmHoldingFormCorrectors{" +
                "teacher_name='" + teacher_name + '\'' +
                ", father_name='" + father_name + '\'' +
                '}';
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
