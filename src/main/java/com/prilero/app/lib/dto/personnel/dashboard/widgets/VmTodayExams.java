/*
 * Three VmExamWidget lists, past, current and future, each null until assigned.
 */
package com.prilero.app.lib.dto.personnel.dashboard.widgets;

import java.util.List;

public class VmTodayExams {
    public List<VmExamWidget> past_exams;
    public List<VmExamWidget> future_exams;
    public List<VmExamWidget> current_exams;
}
