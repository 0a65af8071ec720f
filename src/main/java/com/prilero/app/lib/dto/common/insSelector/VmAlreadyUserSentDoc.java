/*
 * Records one sent document by user and ins ids, member type, document type id, receive type and
 * ApprovalStatusTypes status.
 */
package com.prilero.app.lib.dto.common.insSelector;

import com.prilero.app.lib.enums.ApprovalStatusTypes;
import com.prilero.app.lib.enums.InsMemberTypes;
import com.prilero.app.lib.enums.MemberDocReceiveTypes;

public class VmAlreadyUserSentDoc {
    public int user_id;
    public int ins_id;
    public InsMemberTypes mem_type;
    public int doc_type_id;
    public MemberDocReceiveTypes receive_type;
    public ApprovalStatusTypes status;
}
