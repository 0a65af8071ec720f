/*
 * Holds a list of gateway entries, a server URL and a payment flag; the list starts empty.
 */
package com.prilero.app.lib.dto.common.gateway;

import java.util.ArrayList;

public class VmGateway {
    public ArrayList<VmGatewayList> gateway_list =new ArrayList<>();
    public String server_url;
    public boolean is_prilero_pay;
}
