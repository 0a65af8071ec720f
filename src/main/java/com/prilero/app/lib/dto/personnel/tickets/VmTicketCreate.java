/*
 * Fields sent to create a ticket; branch defaults to 0, while the other Integer fields start null.
 */
package com.prilero.app.lib.dto.personnel.tickets;

public class VmTicketCreate {
    public Integer branch = 0;
    public String subject;
    public Integer ticket_refrences;
    public Integer ticket_urgency_levels;
    public boolean is_institute_answer;
    public String text;
}
