/*
 * Same shape as VmCrudResult, but with the payload typed as VmAppVersion.
 */
package com.prilero.app.lib.dto.common;

public class VmCrudResultAppVersion {
    public Boolean succeed;
    public String message;
    public VmAppVersion other_data;
}
