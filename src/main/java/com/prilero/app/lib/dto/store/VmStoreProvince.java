/*
 * A province with its cities; unlike most lists here, cities is not initialized.
 */
package com.prilero.app.lib.dto.store;

import java.util.List;

public class VmStoreProvince {
    public Integer id;
    public String name;
    public List<VmStoreCity> cities;
}
