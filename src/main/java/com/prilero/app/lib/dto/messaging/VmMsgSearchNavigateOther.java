/*
 * Holds the next message ids as longs; the list starts empty.
 */
package com.prilero.app.lib.dto.messaging;

import java.util.ArrayList;
import java.util.List;

public class VmMsgSearchNavigateOther {
    public List<Long> next_msg_ids = new ArrayList<>();

}
