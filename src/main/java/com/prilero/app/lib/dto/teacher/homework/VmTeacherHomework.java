/*
 * Summarises one homework for its teacher: counts, texts, the students who have not submitted it
 * and its files, with both lists starting empty.
 */
package com.prilero.app.lib.dto.teacher.homework;

import com.prilero.app.lib.dto.student.homework.VmHomeworkFile;

import java.util.ArrayList;
import java.util.List;

public class VmTeacherHomework {
    public Integer id, session_number, submitted, not_checked;
    public String title, deadline_date, create_date, description, creator;

    public List<VmHomeworkNotSubmitted> not_submitted = new ArrayList<>();
    public List<VmHomeworkFile> files = new ArrayList<>();

    @Override
    public String toString() {
        // Joins the main fields with spaces and strips every "null", so a missing field leaves
        // only its separator; files prints through the list's own toString.
        return (title + " " + deadline_date + " " + create_date + " " + description + " " + creator + " " + session_number + " " + files + " ").replace("null", "");
    }
}
