/*
 * Immutable result that holds a dedicated flag, remaining days and an isPrileroSrv flag. All three
 * fields are final, so they are fixed by the constructor.
 */
package com.prilero.app.lib.dto.personnel.shopping;

public class VmOtDedicatedResult {

    public final boolean isDedicated;
    public final int remainingDays;
    public final boolean isPrileroSrv;

    public VmOtDedicatedResult(boolean isDedicated, int remainingDays, boolean isPrileroSrv) {
        this.isDedicated = isDedicated;
        this.remainingDays = remainingDays;
        this.isPrileroSrv = isPrileroSrv;
    }
}
