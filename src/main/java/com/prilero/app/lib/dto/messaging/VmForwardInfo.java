/*
 * One message id to forward to a list of targets, which starts empty.
 */
package com.prilero.app.lib.dto.messaging;

import java.util.ArrayList;
import java.util.List;

public class VmForwardInfo {
    public Integer message_id;
    public List<VmForwardTarget> targets = new ArrayList<>();

}
