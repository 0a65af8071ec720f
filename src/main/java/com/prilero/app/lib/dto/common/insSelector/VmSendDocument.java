/*
 * Names the ins_key, member type and document type id for one document, all set by the
 * constructor.
 */
package com.prilero.app.lib.dto.common.insSelector;

import com.prilero.app.lib.enums.InsMemberTypes;

public class VmSendDocument {
    public String ins_key;
    public InsMemberTypes type;
    public Integer document_type_id;
    public VmSendDocument(String ins_key,InsMemberTypes type,Integer document_type_id){
        this.ins_key=ins_key;
        this.type=type;
        this.document_type_id=document_type_id;
    }
}
