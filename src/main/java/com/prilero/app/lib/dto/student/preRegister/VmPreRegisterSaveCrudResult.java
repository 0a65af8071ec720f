/*
 * Reports a save's success and message, carrying only an Integer in other_data instead of full
 * data.
 */
package com.prilero.app.lib.dto.student.preRegister;

public class VmPreRegisterSaveCrudResult
{
    public Boolean succeed;
    public String message;
    public Integer other_data;
}
