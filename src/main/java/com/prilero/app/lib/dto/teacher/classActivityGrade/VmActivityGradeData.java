/*
 * Groups activity grades for a class: a code, a level, column labels and one VmActivityGradeStatus
 * per student.
 */
package com.prilero.app.lib.dto.teacher.classActivityGrade;

import java.util.ArrayList;
import java.util.List;

/**
 * @Package: com.prilero.app.lib.dto.teacher.classActivityGrade
 * @ClassName: VmActivityGradeData
 */
public class VmActivityGradeData {
    public String class_code;
    public String level;
    /**
     * Both lists start empty rather than null.
     */
    public List<String> columns = new ArrayList<>();
    public List<VmActivityGradeStatus> statuses =new ArrayList<>();
}
