/*
 * Received amounts split into cashes, pos and gateway, each a Long set once through the
 * constructor.
 */
package com.prilero.app.lib.dto.personnel.dashboard.widgets;

public class VmReceivedStatistics {
    public Long cashes;
    public Long pos;
    public Long gateway;

    public VmReceivedStatistics(Long cashes, Long pos, Long gateway) {
        this.cashes = cashes;
        this.pos = pos;
        this.gateway = gateway;
    }
}
