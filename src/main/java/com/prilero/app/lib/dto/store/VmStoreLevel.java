/*
 * A level given by its Integer id and title, nested in a course.
 */
package com.prilero.app.lib.dto.store;

public class VmStoreLevel {
    public Integer lvl_id;
    public String title;
}
