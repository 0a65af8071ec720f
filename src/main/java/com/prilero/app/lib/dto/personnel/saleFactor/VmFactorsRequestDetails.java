/*
 * Names a branch and a factor type and lists factor ids in a list that starts empty.
 */
package com.prilero.app.lib.dto.personnel.saleFactor;

import java.util.ArrayList;
import java.util.List;

public class VmFactorsRequestDetails {
    public Integer branch_id;
    public String factor_type;
    public List<Integer> factor_ids = new ArrayList<>();
}
