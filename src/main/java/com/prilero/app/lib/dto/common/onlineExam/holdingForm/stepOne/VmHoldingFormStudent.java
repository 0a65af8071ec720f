/*
 * Describes one student by full name, username and id, with a selected flag exposed through
 * isSelected and setSelected.
 */
package com.prilero.app.lib.dto.common.onlineExam.holdingForm.stepOne;

public class VmHoldingFormStudent {
    public String user_full_name;
    public String username;
    public Integer user_id;
    /**
     * This is a primitive boolean, so it starts false.
     */
    public boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
