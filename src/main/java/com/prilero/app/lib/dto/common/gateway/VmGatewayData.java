/*
 * Describes one gateway option by a flag, a SupportedGateways value, an image URL and a title.
 */
package com.prilero.app.lib.dto.common.gateway;

import com.prilero.app.lib.enums.SupportedGateways;

public class VmGatewayData {
    public boolean is_prilero_gateway;
    public SupportedGateways gateway;
    public String image_url;
    public String title;
}
