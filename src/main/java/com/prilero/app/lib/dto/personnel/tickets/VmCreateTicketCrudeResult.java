/*
 * Result of a ticket call: a success flag, a message, and a ticket row in other_data.
 */
package com.prilero.app.lib.dto.personnel.tickets;

public class VmCreateTicketCrudeResult {
    public String message;
    public VmTicketList other_data;
    public boolean succeed;
}
