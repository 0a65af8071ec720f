/*
 * Holds an institution's logo and name.
 */
package com.prilero.app.lib.dto.personnel.dashboard.homeInfo;

public class VmAccountInfo {
    public String ins_logo;
    public String ins_name;
}
