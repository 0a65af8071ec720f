/*
 * Names the kinds of bill operation. No wire codes are attached, so ordinals follow declaration
 * order.
 */
package com.prilero.app.lib.enums;

public enum BillOperationTypes {
    Buy,
    Extention,
    Upgrade
}
