/*
 * Combines the pre-registration model with teacher and class time choice lists, both of which
 * start empty.
 */
package com.prilero.app.lib.dto.student.preRegister;

import java.util.ArrayList;
import java.util.List;

public class VmPreRegisterData
{
    public VmPreRegisterInfo model;
    public List<VmPreRegisterTeacher> teachers = new ArrayList<>();
    public List<VmPreRegisterClassTime> class_time = new ArrayList<>();
}
