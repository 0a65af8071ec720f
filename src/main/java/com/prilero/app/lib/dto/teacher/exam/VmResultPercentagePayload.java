/*
 * Pairs a holding id with a list of user ids, which starts empty.
 */
package com.prilero.app.lib.dto.teacher.exam;

import java.util.ArrayList;
import java.util.List;

/**
 * @Package: com.prilero.app.lib.dto.teacher.exam
 * @ClassName: VmResultPercentagePayload
 */
public class VmResultPercentagePayload {
    public List<Integer> user_ids = new ArrayList<>();
    public Integer holding_id;
}
