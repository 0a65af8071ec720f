/*
 * Flattens a gateway into one record of gateway value, bank id and name, flag, image URL and
 * title.
 */
package com.prilero.app.lib.dto.common.gateway;

import com.prilero.app.lib.enums.SupportedGateways;

public class VmNormalizeGateway {
    public SupportedGateways gateway;
    /**
     * Unlike VmGatewayList, bank_id has no default here, so it stays null when unset.
     */
    public Integer bank_id;
    public String bank_name;
    public boolean is_prilero_gateway;
    public String image_url;
    public String title;

}
