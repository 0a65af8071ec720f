/*
 * List of message ids for deleting several messages; it starts empty.
 */
package com.prilero.app.lib.dto.messaging;

import java.util.ArrayList;
import java.util.List;

public class VmSomeMassageDelete {
    public List<Integer> message_ids = new ArrayList<>();

}
