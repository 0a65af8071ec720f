/*
 * Request for one user's info within a branch; loading discounts and family is off by default.
 */
package com.prilero.app.lib.dto.common.user;

public class VmUserInfoRequest {
    public Integer branch_id;
    public Integer userId;
    public Boolean loadDiscountAndFam = false;
}
