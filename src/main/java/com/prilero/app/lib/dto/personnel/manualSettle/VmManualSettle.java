/*
 * Holds a list of manual settlements, which starts empty, plus fromDate and toDate strings.
 */
package com.prilero.app.lib.dto.personnel.manualSettle;

import java.util.ArrayList;
import java.util.List;

public class VmManualSettle {
    public List<VmManualSettleList> list = new ArrayList<>();
    public String fromDate;
    public String toDate;

}
