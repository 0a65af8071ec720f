/*
 * Groups teacher polls and general polls; both lists start empty rather than null, so they can be
 * iterated unless reassigned.
 */
package com.prilero.app.lib.dto.student.poll;

import java.util.ArrayList;
import java.util.List;

public class VmPollingData {
    public List<VmTeacherPolls> teacher_polls = new ArrayList<>();
    public List<VmGeneralPolls> general_polls = new ArrayList<>();
}
