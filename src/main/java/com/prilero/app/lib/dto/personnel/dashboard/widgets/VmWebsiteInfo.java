/*
 * Three website waiting counts, nested in VmAlertItems as website_info.
 */
package com.prilero.app.lib.dto.personnel.dashboard.widgets;

public class VmWebsiteInfo {
    public Integer wait_comments;
    public Integer wait_hirings;
    public Integer wait_consulting;
}
