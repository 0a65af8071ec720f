/*
 * Online training service status: three Boolean flags, the service name in two string forms, an
 * expiry date and user limits.
 */
package com.prilero.app.lib.dto.personnel.dashboard.widgets;

public class VmOnlineTrainingWidget {
    public Boolean is_prilero_server;
    public Boolean has_info;
    public Boolean has_private_server;
    public String expire_date;
    public String ot_service;
    public Integer remained_days;
    public String ot_service_en;
    public Integer max_user_count;
}
