/*
 * Carries a document id together with an approval_status code.
 */
package com.prilero.app.lib.dto.personnel.document;

public class VmRejectDocument {
    public Integer approval_status;
    public Integer id;
}
