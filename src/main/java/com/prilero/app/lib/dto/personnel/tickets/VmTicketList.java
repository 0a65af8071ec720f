/*
 * One ticket row as listed: id, subject, people, dates, and for each coded property (type,
 * urgency, reference, status, branch) both its Integer code and its display text.
 */
package com.prilero.app.lib.dto.personnel.tickets;

public class VmTicketList {
    public Integer id;
    public String subject;
    public String user;
    public String prilero_user;
    public String start_date;
    /**
     * expire_date, text and attachment are typed Object, so any value shape can land here and
     * callers must check the type before use.
     */
    public Object expire_date;
    public String institute;
    public Integer ticket_types;
    public String ticket_types_text;
    public Integer ticket_urgency_levels;
    public String ticket_urgency_levels_text;
    public Integer ticket_refrences;
    public String ticket_refrences_text;
    public Integer ticket_statuses;
    public String ticket_statuses_text;
    public Integer branch;
    public String branch_text;
    public Integer resume_count;
    public Object text;
    public Object attachment;
    public Boolean is_institute_answer;
}
