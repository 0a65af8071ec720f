/*
 * Pairs a user string with a token, both starting as empty strings rather than null.
 */
package com.prilero.app.lib.dto.common.firebase;

public class VmUserSentFirebaseToken {
    public String user="";
    public String token="";
}
