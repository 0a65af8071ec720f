/*
 * Carries the census for one class session: two description texts, a censused flag, a grade
 * ceiling and a list of VmStudentStatus rows.
 */
package com.prilero.app.lib.dto.teacher.censusStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * @Package: com.prilero.app.lib.dto.teacher.censusStatus
 * @ClassName: VmClassCensusStatus
 */
public class VmClassCensusStatus {
    public String teacher_description;
    public String session_description;
    public Boolean is_censused;
    /**
     * Defaults to 0.0 rather than null, so unboxing it works on a fresh instance.
     */
    public Double maximum_student_class_activity_grade = 0.0;
    public List<VmStudentStatus> list = new ArrayList<>();
}
