/*
 * One branch's usage row: branch id and title plus exam, registration and SMS counts, each
 * starting at 0 rather than null.
 */
package com.prilero.app.lib.dto.personnel.shopping.serviceUsage;

public class VmServiceList {
    public Integer branch_id;
    public String branche_title;
    public Integer exams_count = 0;
    public Integer register_count = 0;
    public Integer sms_count = 0;
}
