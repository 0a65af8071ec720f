/*
 * A video session list with its from and to date strings and a Boolean first_time_list flag.
 */
package com.prilero.app.lib.dto.student;

import com.prilero.app.lib.dto.student.product.VmVideoDataList;

import java.util.List;

public class VmVideoSessionData {
    public String from_date;
    public String to_date;
    public List<VmVideoDataList> dataList;
    public Boolean first_time_list;
}
