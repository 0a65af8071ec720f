/*
 * Gathers what a homework form needs: the current dates, contacts, templates, sessions and one
 * homework model, each created up front so none starts null.
 */
package com.prilero.app.lib.dto.teacher.homework;

import java.util.ArrayList;
import java.util.List;

public class VmHomeworkInfo {
    public String current_date_en, current_date_fa;
    public List<VmHomeworkContact> contacts = new ArrayList<>();
    public List<VmHomeworkTemplate> templates = new ArrayList<>();
    public List<VmHomeworkSession> sessions = new ArrayList<>();
    public VmHomeworkModel homework = new VmHomeworkModel();
}
