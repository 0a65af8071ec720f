/*
 * Holds a token string together with a device id.
 */
package com.prilero.app.lib.dto.common.firebase;

public class VmFirebaseToken {
    public String token;
    public String device_id;
}
