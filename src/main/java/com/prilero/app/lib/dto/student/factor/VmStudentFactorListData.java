/*
 * Pairs a student's name with that student's factor list; the list has no default and may be null.
 */
package com.prilero.app.lib.dto.student.factor;

import java.util.List;

public class VmStudentFactorListData {
    public String student_name;

    public List<VmFactorList> factor_list;
}
