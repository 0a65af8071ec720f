/*
 * Holds one gateway entry with its own flag, gateway, image URL and title, plus nested
 * VmGatewayData options and a bank id and name.
 */
package com.prilero.app.lib.dto.common.gateway;

import com.prilero.app.lib.enums.SupportedGateways;

import java.util.ArrayList;

public class VmGatewayList {
    public ArrayList<VmGatewayData> gateways =new ArrayList<>();
    public boolean is_prilero_gateway;
    public SupportedGateways gateway;
    public String image_url;
    public String title;
    /**
     * Defaults to 0 here, and bank_name to an empty string, so both are non-null even when never
     * set.
     */
    public Integer bank_id =0;
    public String bank_name ="";

    }
