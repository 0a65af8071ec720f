/*
 * A city as an Integer id and a name, listed under a province.
 */
package com.prilero.app.lib.dto.store;

public class VmStoreCity {
    public Integer id;
    public String name;
}
