/*
 * Result envelope for search navigation: a success flag, a message and the next ids.
 */
package com.prilero.app.lib.dto.messaging;

public class VmMsgSearchNavigate {
    public String message;
    public Boolean succeed;
    public VmMsgSearchNavigateOther other_data;

}
