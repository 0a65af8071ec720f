/*
 * One poll item with its id, title and an integer value, nested in VmPollInfo.
 */
package com.prilero.app.lib.dto.student.poll;

public class VmPollInfoItem
{
    public Integer id;
    public String title;
    public Integer value;
}
