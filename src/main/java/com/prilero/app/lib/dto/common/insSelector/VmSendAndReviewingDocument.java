/*
 * Groups the required document types with the documents listed in waiting_doc; both lists start
 * empty rather than null.
 */
package com.prilero.app.lib.dto.common.insSelector;

import java.util.ArrayList;
import java.util.List;

public class VmSendAndReviewingDocument {
    public List<VmDocDescriptionType> required_doc=new ArrayList<>();
    public List<VmAlreadyUserSentDoc> waiting_doc=new ArrayList<>();
}
