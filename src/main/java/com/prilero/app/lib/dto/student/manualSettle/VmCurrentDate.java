/*
 * Holds one current_date string; the empty constructor leaves it null.
 */
package com.prilero.app.lib.dto.student.manualSettle;

public class VmCurrentDate {
    public String current_date;
    public VmCurrentDate(){
    }
}
