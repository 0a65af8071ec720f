/*
 * One level chosen in a pre-registration, with its prices and cash discount plus optional priority
 * teacher and times. With no priority set, the teacher id is 0, the name empty and both lists
 * empty, never null.
 */
package com.prilero.app.lib.dto.student.preRegister;

import com.prilero.app.lib.dto.student.preRegisterList.VmStuPriorityTime;

import java.util.ArrayList;
import java.util.List;

public class VmLevelsPreRegister
{
    public String dep_title;

    public Integer level_id;
    public String level_name;

    public Long level_price;
    public Long payable_price;
    public Long cash_discount ;

    public Integer priority_teacher_id = 0;
    public String priority_teacher = "";

    public List<Integer> discount_ids = new ArrayList<>();
    public List<VmStuPriorityTime> priority_times  = new ArrayList<>();

}
