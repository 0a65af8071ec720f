/*
 * Holds a status number and a price_to_pay amount, both nullable Integers.
 */
package com.prilero.app.lib.dto.common.onlineGetLevels;

public class VmOlGetLevelStatus {
    public Integer status;
    public Integer price_to_pay;
}
