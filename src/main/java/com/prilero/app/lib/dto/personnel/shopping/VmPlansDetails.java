/*
 * Plan details in snake_case. Only title has a default, a fixed literal string, and every other
 * field starts null.
 */
package com.prilero.app.lib.dto.personnel.shopping;

import com.prilero.app.lib.enums.PlanTypes;

public class VmPlansDetails {
    public Integer id;
    public PlanTypes type;
    public String title = "\u0644\u0637\u0641\u0627 \u0637\u0631\u062d \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f";
    public Integer registration_number;
    public Integer exam_number;
    public Integer sms_number;
    public Integer duration_in_day;
    public Long host_in_kb;
    public Boolean is_free_domain;
    /**
     * price is an Integer here, unlike the String Price in VmPlanDetails.
     */
    public Integer price;
    public Integer order;

}
