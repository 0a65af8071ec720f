/*
 * Pairs a color code with its fa_title label.
 */
package com.prilero.app.lib.dto.common.onlineGetLevels;

public class VmColors {
    public String code;
    public String fa_title;
}
