/*
 * Dashboard alert numbers as nullable Integer counts, with ticket and website counts grouped in
 * nested VmTicketInfo and VmWebsiteInfo objects.
 */
package com.prilero.app.lib.dto.personnel.dashboard.widgets;

public class VmAlertItems {
    public Integer wait_mem_docs;
    public VmTicketInfo ticket_info;
    public Integer wait_settles;
    public Integer wait_photos;
    public Integer wait_store_factors;
    public Integer unseen_msgs;
    public VmWebsiteInfo website_info;
}
