/*
 * Holds widget and detail type codes, a branch id, and an input_data list that the constructor
 * creates empty.
 */
package com.prilero.app.lib.dto.personnel.financialWraning;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class VmWidgetDetails {

    public List<Objects> input_data;
    public Integer wdg_type;
    public Integer detail_type;
    public Integer branch_id;

    public VmWidgetDetails() {
        input_data = new ArrayList<>();
    }

}
