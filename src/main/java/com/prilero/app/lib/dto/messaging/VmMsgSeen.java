/*
 * Seen-by entry with a name, father name and photo for display.
 */
package com.prilero.app.lib.dto.messaging;

public class VmMsgSeen {
    public String name;
    public String father;
    public String photo;

}
