/*
 * Shopping data with expiry dates and remaining days per service, plan counts, host storage
 * limits, credit and option lists. credit defaults to 0.00 and has_manual_settlement to false. The
 * four lists start empty, so they can be appended to directly, and every other field is null until
 * set.
 */
package com.prilero.app.lib.dto.personnel.shopping;

import com.prilero.app.lib.dto.common.VmNumberSelectList;

import java.util.ArrayList;
import java.util.List;

public class VmShoppingInsInfo {

    public String name;
    public String expire_date;
    public String adobe_expire_date;
    public String bbb_expire_date;
    public String skyroom_expire_date;
    public String alocom_expire_date;
    public Integer remained_days;
    public Integer plan_reg_count;
    public Integer plan_exam_count;
    public Integer plan_sms_count;
    /**
     * host_storage and max_host_storage are Doubles, while the other limits are Integer counts of
     * users, days or months.
     */
    public Double host_storage;
    public Double max_host_storage;
    public Integer max_software_time_days;
    public Integer min_software_time_days;
    public Integer max_ot_time_months;
    public Integer adobe_max_user;
    public Integer bbb_max_user;
    public Boolean is_unlimited;
    public Integer skyroom_remaining_days;
    public Integer bbb_remaining_days;
    public Integer adobe_remaining_days;
    public Integer alocom_remaining_days;
    public Integer prilero_dedicated_server_days;
    public Double credit = 0.00;
    public Boolean has_manual_settlement = false;
    public List<VmShoppingPrivateServer> private_servers = new ArrayList<>();
    public List<VmOtDynamicPrice> ot_dynamic_prices = new ArrayList<>();
    public List<VmNumberSelectList> ot_services = new ArrayList<>();
    public List<VmNumberSelectList> ot_duration = new ArrayList<>();
    public Integer safe_remained_days;
    public Integer max_website_days;
    public Integer min_days_until_website_expire_date;
}
