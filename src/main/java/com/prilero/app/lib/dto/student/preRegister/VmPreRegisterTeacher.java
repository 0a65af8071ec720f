/*
 * A teacher value and text pair; since the only constructor takes both, Java provides no
 * no-argument constructor.
 */
package com.prilero.app.lib.dto.student.preRegister;

public class VmPreRegisterTeacher
{
    public Integer value ;
    public String text;

    public VmPreRegisterTeacher(Integer value, String text)
    {
        this.value = value;
        this.text = text;
    }
}
