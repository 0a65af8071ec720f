/*
 * Plain holder for a registration id, carried as a string.
 */
package com.prilero.app.lib.dto.student.register;

public class VmRegisterId {

    public String register_id;

}
