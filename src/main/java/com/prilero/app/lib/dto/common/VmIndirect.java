/*
 * Pairs a selected gateway number, which defaults to 0, with a VmMakePayResult object.
 */
package com.prilero.app.lib.dto.common;

import com.prilero.app.lib.dto.common.gateway.VmMakePayResult;

public class VmIndirect {
    public int selected_gateway;
    public VmMakePayResult api_resp_data;
}
