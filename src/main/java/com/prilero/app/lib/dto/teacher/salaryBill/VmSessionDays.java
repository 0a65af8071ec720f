/*
 * Describes one session by id plus date, day and time strings.
 */
package com.prilero.app.lib.dto.teacher.salaryBill;

public class VmSessionDays {
    public Integer id;
    public String date;
    public String day;
    public String time;

}
