/*
 * Describes one grade field by id and its en_field and fa_field labels, with a selected flag read
 * and set through isSelected and setSelected.
 */
package com.prilero.app.lib.dto.common.onlineExam.holdingForm.stepOne.crudResultExamRequest;

public class VmHoldingStepOneGradeFields {
    public Integer id;
    public String en_field;
    public String fa_field;
    public boolean selected;

    public boolean isSelected() {
        return selected;
    }

    /**
     * Prints only the two labels, leaving out id and selected.
     */
    @Override
    public String toString() {
        return "VmHoldingStepOneGradeFields{" +
                "en_field='" + en_field + '\'' +
                ", fa_field='" + fa_field + '\'' +
                '}';
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
