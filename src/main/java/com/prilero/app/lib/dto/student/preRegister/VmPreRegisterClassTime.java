/*
 * One selectable class time option with its text, value, group and its disabled and selected
 * flags.
 */
package com.prilero.app.lib.dto.student.preRegister;

public class VmPreRegisterClassTime
{
    public Object group;
    public String text;
    public String value;
    public Boolean disabled;
    public Boolean selected;
}
