/*
 * Option lists for the ticket form: reference choices and urgency level choices, each as numeric
 * select items.
 */
package com.prilero.app.lib.dto.personnel.tickets;

import com.prilero.app.lib.dto.common.VmNumberSelectList;

import java.util.List;

public class VmTicketRefrences {
    public List<VmNumberSelectList> refrences;
    public List<VmNumberSelectList> urgency_levels;
}
