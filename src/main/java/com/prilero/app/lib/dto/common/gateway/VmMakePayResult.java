/*
 * Carries an order id, reference id, redirect URL, message and untyped extra data. is_succeed
 * starts false until it is set.
 */
package com.prilero.app.lib.dto.common.gateway;

public class VmMakePayResult {

    public String order_id;
    public boolean is_succeed=false;
    public String ref_id;
    public String redirect_url;
    public String message;
    public Object other_data;
}
