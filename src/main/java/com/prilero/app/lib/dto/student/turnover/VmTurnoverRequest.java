/*
 * Request holder carrying a single branch id as a string.
 */
package com.prilero.app.lib.dto.student.turnover;

public class VmTurnoverRequest {
    public String branch_id;
}
