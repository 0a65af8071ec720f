/*
 * Holds a group management result: a success flag, message text and an extra VmId payload.
 */
package com.prilero.app.lib.dto.messaging.group;

import com.prilero.app.lib.dto.common.VmId;

public class VmCrudGroupManagement {
    public Boolean succeed;
    public String message;
    public VmId other_data;
}
