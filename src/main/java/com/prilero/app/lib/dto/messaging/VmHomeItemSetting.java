/*
 * Settings for the home list: a maximum file size in KB and a delete-permission flag.
 */
package com.prilero.app.lib.dto.messaging;

public class VmHomeItemSetting {
    public double pv_max_file_size_kb;
    public boolean allow_delete_message;

}
