/*
 * Describes a class session by id, number, day and two date strings.
 */
package com.prilero.app.lib.dto.teacher.homework;

public class VmHomeworkSession {
    public Integer id, number;
    public String day, date_fa, date_en;
}
