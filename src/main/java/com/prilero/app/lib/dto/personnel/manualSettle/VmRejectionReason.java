/*
 * Pairs an id with a rejection reason; the one constructor takes both values.
 */
package com.prilero.app.lib.dto.personnel.manualSettle;

public class VmRejectionReason {

    public Integer id;
    public String rejection_reason;

    public VmRejectionReason(Integer id, String rejectionReason) {
        this.id = id;
        this.rejection_reason = rejectionReason;
    }

}
