/*
 * Collects the selected gateway and bank id, a mobile flag, a JSON string payload, a back URL and
 * a PayTypes value for one payment request.
 */
package com.prilero.app.lib.dto.common.gateway;

import com.prilero.app.lib.enums.PayTypes;
import com.prilero.app.lib.enums.SupportedGateways;

public class VmMakePayRequest {
    public SupportedGateways selected_gateway;
    public int selected_bank_id;
    public boolean is_mobile_pay;
    public String json_data;
    public String back_url;
    public PayTypes pay_type;
}
