/*
 * Plain holder for a save result: a success flag, a message and a VmRegisterId in other_data.
 */
package com.prilero.app.lib.dto.student.register;

public class VmRegisterSaveCrudResult {

    public Boolean succeed;

    public VmRegisterId other_data;

    public String message;

}
