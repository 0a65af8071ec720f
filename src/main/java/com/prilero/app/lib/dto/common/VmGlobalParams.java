/*
 * Pairs ins_id with a member type; the single constructor sets both, and either may be null.
 */
package com.prilero.app.lib.dto.common;

import com.prilero.app.lib.enums.InsMemberTypes;

public class VmGlobalParams {
    public Integer ins_id;
    public InsMemberTypes member_type;

    public VmGlobalParams(Integer ins_id, InsMemberTypes memberType) {
        this.ins_id = ins_id;
        this.member_type = memberType;
    }
}
