/*
 * Reports whether a pre-registration operation succeeded, with a message and the resulting
 * VmPreRegisterData.
 */
package com.prilero.app.lib.dto.student.preRegister;

public class VmPreRegisterCrudResult
{
    public Boolean succeed;
    public String message;
    public VmPreRegisterData other_data;
}
