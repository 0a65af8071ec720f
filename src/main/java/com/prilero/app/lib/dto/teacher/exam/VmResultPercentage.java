/*
 * Holds per-student result rows and a multiple-choice-only flag; the flag defaults to false and
 * the list starts empty.
 */
package com.prilero.app.lib.dto.teacher.exam;

import java.util.ArrayList;
import java.util.List;

/**
 * @Package: com.prilero.app.lib.dto.teacher.exam
 * @ClassName: VmResultPercentage
 */
public class VmResultPercentage {
    public boolean is_exam_only_multiple_choice;
    public List<VmResultPercentageList> list = new ArrayList<>();
}
