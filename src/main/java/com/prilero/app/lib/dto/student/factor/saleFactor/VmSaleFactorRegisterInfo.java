/*
 * Holds the registration context of a sale factor: student name, branch, term, year and level ids;
 * branch_text and term start as empty strings.
 */
package com.prilero.app.lib.dto.student.factor.saleFactor;

import java.util.List;

public class VmSaleFactorRegisterInfo {
    public String student_name;
    public Integer branch_id;
    public String branch_text="";
    public String term="";
    public Integer term_id;
    public Integer year_id;
    public List<Integer> level_ids;
}
