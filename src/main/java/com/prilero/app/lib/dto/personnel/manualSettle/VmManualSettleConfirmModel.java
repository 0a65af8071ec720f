/*
 * Fields for confirming a settlement; student_id defaults to 0 and the other fields to null.
 */
package com.prilero.app.lib.dto.personnel.manualSettle;

public class VmManualSettleConfirmModel {

    public Integer id;
    public String term_id;
    public Integer branch_id;
    public Integer status;
    public Integer student_id = 0;

}
