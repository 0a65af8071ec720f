/*
 * A ticket list together with the from and to date strings that bound it.
 */
package com.prilero.app.lib.dto.personnel.tickets;

import java.util.List;

public class VmTickets {
    public String from_date;
    public String to_date;
    public List<VmTicketList> list;
}
