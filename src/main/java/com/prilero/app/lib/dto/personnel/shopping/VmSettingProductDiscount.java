/*
 * Pairs a discount percent with a number of days, both held as Integer.
 */
package com.prilero.app.lib.dto.personnel.shopping;

public class VmSettingProductDiscount {

    public Integer percent;
    public Integer days;
}
