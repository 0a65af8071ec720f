/*
 * Holds a sale factor list with from and to date strings and a first_time_factor_list flag.
 */
package com.prilero.app.lib.dto.personnel.saleFactor;

import java.util.List;

public class VmPersonnelSaleFactor {
    public List<VmSaleFactorList> list;
    public String from_date;
    public String to_date;
    public Boolean first_time_factor_list;
}
