/*
 * One item of a saved poll; value starts at 0 when unset, while the colour and title texts start
 * null.
 */
package com.prilero.app.lib.dto.student.poll;

public class VmPollSaveItem {
    public Integer id;
    public String title;
    public Integer value = 0;
    public String value_color;
    public String value_title;
}
