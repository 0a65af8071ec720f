/*
 * Carries the user's age, departments with their prices and exams, and agreement text. The
 * department list starts empty.
 */
package com.prilero.app.lib.dto.common.onlineGetLevels.requestOnlineGetLevels;

import java.util.ArrayList;
import java.util.List;

public class VmGetLevelsInfo {
    public Integer user_age;
    public List<VmDepartmentWithPrice> all_deps_with_price = new ArrayList<>();
    public String agreement;
}
