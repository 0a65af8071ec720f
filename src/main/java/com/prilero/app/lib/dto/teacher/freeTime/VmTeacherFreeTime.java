/*
 * Groups a teacher's name with term entries and free-time rows; neither list is created here, so
 * each may be null.
 */
package com.prilero.app.lib.dto.teacher.freeTime;

import com.prilero.app.lib.dto.teacher.VmTerm;

import java.util.List;

public class VmTeacherFreeTime {
    public String teacher;
    public List<VmTerm> terms;
    public List<VmTeacherFreeTimeModel> list;
}
