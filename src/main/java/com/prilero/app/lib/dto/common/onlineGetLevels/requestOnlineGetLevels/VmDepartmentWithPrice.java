/*
 * Describes one department by title, branch and department ids, with a price and its exams as
 * VmLevelExamList entries.
 */
package com.prilero.app.lib.dto.common.onlineGetLevels.requestOnlineGetLevels;

import java.util.List;

public class VmDepartmentWithPrice {
    public String dep_title;
    public Integer price;
    public List<VmLevelExamList> exams;
    public Integer branch_id;
    public Integer dep_id;
}
