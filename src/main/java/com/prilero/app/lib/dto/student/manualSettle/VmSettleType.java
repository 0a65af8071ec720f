/*
 * One settlement type option, as a display text and an Integer value.
 */
package com.prilero.app.lib.dto.student.manualSettle;

public class VmSettleType {
    public String text;
    public Integer value;
}
