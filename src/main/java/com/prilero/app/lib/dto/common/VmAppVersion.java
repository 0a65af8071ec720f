/*
 * Holds a nullable required-update flag and a nullable new version number.
 */
package com.prilero.app.lib.dto.common;

public class VmAppVersion {
    public Boolean is_required_update;

    public Integer new_version;
}
