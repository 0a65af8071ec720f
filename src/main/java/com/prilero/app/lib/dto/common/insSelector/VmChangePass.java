/*
 * Carries the current password together with a new password and its confirmation.
 */
package com.prilero.app.lib.dto.common.insSelector;

public class VmChangePass
{
    public String current_password;
    public String new_password;
    public String new_password_confirm;
}
