/*
 * Operation result whose other_data carries a full VmPersonnelDocument listing.
 */
package com.prilero.app.lib.dto.personnel.document.sent;

public class VmPersonnelDocumentCrudResult {
    public String message;
    public Boolean succeed;
    public VmPersonnelDocument other_data;

}
