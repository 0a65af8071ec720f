/*
 * Gathers what a student's pre-registration needs: available levels, discounts and their level
 * links, the student's discounts, chosen levels, earlier pre-registrations, a level limit,
 * priority permissions, balance and payment state. Every list starts empty rather than null, while
 * the other boxed fields start null.
 */
package com.prilero.app.lib.dto.student.preRegister;

import com.prilero.app.lib.dto.student.register.VmDiscountLevelIds;
import com.prilero.app.lib.dto.student.register.VmDiscountSelectList;

import java.util.ArrayList;
import java.util.List;

public class VmPreRegisterInfo
{
    public List<VmDepCourseLevel> levels = new ArrayList<>();
    public List<VmDiscountSelectList> all_discounts = new ArrayList<>();
    public List<Integer> user_discounts = new ArrayList<>();
    public List<VmDiscountLevelIds> discount_lvl_ids = new ArrayList<>();
    public List<VmLevelsPreRegister> pr_levels = new ArrayList<>();
    public List<VmPreRegistered> pre_registered_list = new ArrayList<>();

    public Integer count_levels_allowed ;
    public Integer student_id ;
    public Boolean can_set_teacher_priority;
    public Boolean can_set_time_priority;

    public String full_name ;
    public String description ;
    public Integer user_balance ;
    public Boolean is_pay_compulsory ;
    public Integer pr_number ;
    public String date;

    public Integer already_paid_price ;
    /**
     * Defaults to 100 when not set, unlike the other numeric fields, which start null.
     */
    public Integer percentage_of_price = 100 ;

}
