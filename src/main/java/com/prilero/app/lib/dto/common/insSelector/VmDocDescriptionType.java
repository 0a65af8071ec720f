/*
 * Describes a document type by id, institute, member type, title, receive type and an Integer type
 * value.
 */
package com.prilero.app.lib.dto.common.insSelector;

import com.prilero.app.lib.enums.InsMemberTypes;
import com.prilero.app.lib.enums.MemberDocReceiveTypes;

public class VmDocDescriptionType {
    public Integer id;
    public Integer institute;
    public InsMemberTypes mem_type;
    public String title;
    public MemberDocReceiveTypes receive_type;
    public Integer type;
}
