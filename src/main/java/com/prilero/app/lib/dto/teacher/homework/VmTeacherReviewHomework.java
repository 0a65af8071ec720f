/*
 * Pairs the submissions under review with selectable status options; neither list is created here.
 */
package com.prilero.app.lib.dto.teacher.homework;

import com.prilero.app.lib.dto.common.VmNumberSelectList;

import java.util.List;

public class VmTeacherReviewHomework {
    public List<VmTeacherHomeworkList> list;
    public List<VmNumberSelectList> statuses;
}
