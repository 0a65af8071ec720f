/*
 * Plain holder for one select option with text, value, group and selected and disabled flags.
 */
package com.prilero.app.lib.dto.student.turnover;

public class VmStudentDepartmentBranch
{
    public String text;
    public String value;
    public Object group;
    public Boolean selected;
    public Boolean disabled;
}
