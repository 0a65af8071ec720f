/*
 * Two ticket counts, wait_for_reply and replied_tickets, nested in VmAlertItems.
 */
package com.prilero.app.lib.dto.personnel.dashboard.widgets;

public class VmTicketInfo {
    public Integer wait_for_reply;
    public Integer replied_tickets;
}
