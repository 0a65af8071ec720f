/*
 * Names an item to delete by item_id, along with an extra integer other_data.
 */
package com.prilero.app.lib.dto.common.onlineExam.holdingForm;

public class VmHoldingDeleteModel {

    public Integer item_id;
    public Integer other_data;
}
