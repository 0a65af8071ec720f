/*
 * Pairs a day string with a time string, both set at construction.
 */
package com.prilero.app.lib.dto.teacher.freeTime;

public class VmClassFreeTimeTest {
    public String day, time;

    public VmClassFreeTimeTest(String day, String time) {
        this.day = day;
        this.time = time;
    }
}
